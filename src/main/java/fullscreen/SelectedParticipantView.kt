package fullscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.call.ChatItem
import app.pointer.VideoStreamView
import callbacks.Action
import org.webrtc.EglBase

/** One participant full screen: the first commit's VideoStreamView (its video, its name and a close button that runs onClose). */
object SelectedParticipantView {
    @JvmStatic
    fun show(participant: ChatItem, eglBase: EglBase, modifier: Modifier?, onClose: Action, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            VideoStreamView(participant, eglBase, modifier ?: Modifier, object : dm.a_2 { override fun a(): Any? = onClose.run() })
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
