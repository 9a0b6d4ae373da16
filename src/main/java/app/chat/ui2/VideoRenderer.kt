package app.chat.ui2

import androidx.compose.runtime.Composer
import app.pointer.VideoStreamRender
import org.webrtc.EglBase
import org.webrtc.MediaStream
import runtime.composeWith

/** A participant's video, for compiled callers: the first commit's VideoStreamRender, with no tap action. */
object VideoRenderer {
    @JvmStatic
    fun VideoView(stream: MediaStream, eglBase: EglBase, composer: Composer, changed: Int) = composeWith(composer) {
        VideoStreamRender(stream, eglBase) {}
    }
}
