package b4

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown

/** Compose ui AwaitPointerEventScope seen from outside its restricted block: b(pass) awaits the next event. */
fun interface s0_2 {
    suspend fun b(pass: PointerEventPass): PointerEvent
}

/** Compose ui PointerEvent. */
typealias n_2 = androidx.compose.ui.input.pointer.PointerEvent
/** Compose ui PointerInputChange. */
typealias w_2 = PointerInputChange

/** Pointer-change checks; a = changedToDown. */
object v_2 {
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()
}
