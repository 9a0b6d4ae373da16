package videorender

import android.content.Context
import android.os.Handler
import codecselect.MediaCodecChooser
import media.MediaRenderer
import media.PlayerEventSink

/** Stand-in for the media player's video renderer builder (the player library is not served). */
class VideoRendererBuilder(val context: Context?) {
    var codecChooser: MediaCodecChooser? = null
    var joiningTimeMs = 0L
    var eventHandler: Handler? = null
    var eventListener: PlayerEventSink? = null
    var maxDroppedFrames = 0
    var built = false
}

/** Stand-in for the media player's codec video renderer: keeps the builder it was made from. */
class VideoRenderer(val builder: VideoRendererBuilder) : MediaRenderer
