package app.ui

import app.compose.content.NavGraph
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

/** Stand-in for Material 3's tooltip show block (private to the library): shows [state] until cancelled. */
class Message2(private val state: NavGraph) : j2.q0(0, null, null) {
    private val show: suspend () -> Unit = {
        state.isVisible.value = true
        awaitCancellation()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<*>): Any? =
        show.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
