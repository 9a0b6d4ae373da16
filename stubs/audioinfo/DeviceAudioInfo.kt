package audioinfo

import android.content.Context

/** Stand-in for the media player's audio device info source (the player library is not served). */
class DeviceAudioInfo(val context: Context?)
