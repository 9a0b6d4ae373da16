package videorender

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import codecselect.MediaCodecChooser
import media.PlayerEventSink

/** The media player's video renderer builder (media3 1.5.1 has none): the settings the renderer is made with. */
class VideoRendererBuilder(val context: Context?) {
    var codecChooser: MediaCodecChooser? = null
    var joiningTimeMs = 0L
    var eventHandler: Handler? = null
    var eventListener: PlayerEventSink? = null
    var maxDroppedFrames = 0
    var built = false
}

/** media3's MediaCodecVideoRenderer made from the builder's settings (which it keeps; media3 requires a context). */
class VideoRenderer(val builder: VideoRendererBuilder) : MediaCodecVideoRenderer(
    checkNotNull(builder.context), builder.codecChooser ?: MediaCodecSelector.DEFAULT, builder.joiningTimeMs, builder.eventHandler,
    builder.eventListener, builder.maxDroppedFrames,
)
