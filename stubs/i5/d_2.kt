package i5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog

/** Compose UI window's lambdas: Y marks a dialog's content as a dialog, Z the empty frame callback a popup's position poll waits on. */
object d_2 {
    @JvmField
    val Y = object : dm.c_2 {
        override fun invoke(receiver: Any?): Any? {
            (receiver as SemanticsPropertyReceiver).dialog()
            return Unit
        }
    }

    @JvmField
    val Z: (Long) -> Unit = {}
}
