package audiosink

import android.content.Context
import android.os.Handler
import app.ui.binding.ProcessorChain
import androidx.media3.exoplayer.audio.AudioCapabilities
import audioinfo.DeviceAudioInfo
import audioprovider.OutputProviderBuilder
import codecselect.MediaCodecChooser
import media.MediaRenderer
import media.PlayerEventSink

/** Stand-ins for the media player's audio sink, its builder and the audio renderer (the player library is not served). */
class AudioSinkBuilder(val context: Context?) {
    var built = false
    var processorChain: ProcessorChain? = null
    var outputProvider: AudioOutputProvider? = null
    var deviceInfo: DeviceAudioInfo? = null
    var playbackDefaults: PlaybackDefaults? = null
    var capabilities: AudioCapabilities? = null
}

/** The playback defaults an audio output starts from. */
class PlaybackDefaults {
    companion object {
        @JvmField
        val DEFAULT = PlaybackDefaults()
    }
}

class AudioOutputProvider(val builder: OutputProviderBuilder)

class AudioSink(val builder: AudioSinkBuilder)

class AudioRenderer(
    val context: Context?,
    val codecChooser: MediaCodecChooser?,
    val eventHandler: Handler?,
    val eventListener: PlayerEventSink?,
    val sink: AudioSink
) : MediaRenderer
