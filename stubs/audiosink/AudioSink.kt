package audiosink

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import app.ui.binding.ProcessorChain
import audioinfo.DeviceAudioInfo
import audioprovider.OutputProviderBuilder
import codecselect.MediaCodecChooser
import media.PlayerEventSink

/** The media player's audio sink builder (media3 1.5.1 has none): the settings the sink is made with. */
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

/** media3's DefaultAudioSink, built for the builder's context (kept with it). */
class AudioSink(val builder: AudioSinkBuilder) {
    val sink: DefaultAudioSink = DefaultAudioSink.Builder(checkNotNull(builder.context)).build()
}

/** media3's MediaCodecAudioRenderer playing into the sink's DefaultAudioSink. */
class AudioRenderer(
    context: Context?,
    codecChooser: MediaCodecChooser?,
    eventHandler: Handler?,
    eventListener: PlayerEventSink?,
    sink: AudioSink
) : MediaCodecAudioRenderer(checkNotNull(context), codecChooser ?: MediaCodecSelector.DEFAULT, eventHandler, eventListener, sink.sink)
