package audioinfo

import android.content.Context

/** Stand-in for the media player's audio device info source (written before media3 was served). */
class DeviceAudioInfo(val context: Context?)
