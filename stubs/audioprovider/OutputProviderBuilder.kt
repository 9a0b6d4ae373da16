package audioprovider

import android.content.Context
import androidx.media3.exoplayer.audio.AudioCapabilities
import audioinfo.DeviceAudioInfo
import audiosink.PlaybackDefaults

/** Stand-in for the media player's audio output provider builder. */
class OutputProviderBuilder(val context: Context?) {
    var capabilities: AudioCapabilities? = null
    var deviceInfo: DeviceAudioInfo? = null
    var defaults: PlaybackDefaults? = null
}
