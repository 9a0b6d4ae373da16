package i5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** The Popup's lambdas (Compose UI window): Y marks its content as a popup, Z the empty frame callback its position poll waits on. */
object d_2 {
    @JvmField
    val Y = object : dm.c_2 {
        override fun invoke(receiver: Any?): Any? {
            (receiver as SemanticsPropertyReceiver).popup()
            return Unit
        }
    }

    @JvmField
    val Z: (Long) -> Unit = {}
}
