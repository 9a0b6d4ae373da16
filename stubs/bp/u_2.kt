package bp

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Compose foundation: e scrolls the node (or the rect in it) into view, with the caller's continuation. */
object u_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(node: Any, rect: Rect?, continuation: Continuation<*>): Any? {
        val scroll: suspend () -> Unit = { (node as DelegatableNode).bringIntoView(rect?.let { r -> { r } }) }
        return scroll.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
