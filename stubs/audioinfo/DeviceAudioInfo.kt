package audioinfo

import android.content.Context

/** Stand-in for the media player's audio device info source. */
class DeviceAudioInfo(val context: Context?)
