package app.chat.pinned

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

/** awaitPointerEvent(pass) in compiled form, with the caller's continuation. */
fun b4.s0_2.b(pass: PointerEventPass?, continuation: Continuation<*>): Any? =
    b4.PointerScopeCalls.awaitPointerEvent(this as AwaitPointerEventScope, pass!!, continuation)

/** The scope's pointer-input node (f0); its x0 is the node's size, packed as IntSize packs it. */
val b4.s0_2.f0: b4.s0_2 get() = this
val b4.s0_2.x0: Long get() = (this as AwaitPointerEventScope).size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

/** PointerEvent.changes (a) and its type's number (c: 1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll). */
val PointerEvent.a: List<PointerInputChange> get() = changes
val PointerEvent.c: Int
    get() = when (type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }

/** PointerInputChange's id value (a), isConsumed (b), uptimeMillis (c) and pressed (d). */
val PointerInputChange.a: Long get() = id.value
fun PointerInputChange.b(): Boolean = isConsumed
val PointerInputChange.c: Long get() = uptimeMillis
val PointerInputChange.d: Boolean get() = pressed
