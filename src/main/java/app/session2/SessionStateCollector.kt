/*
 * Handles one pointer gesture. It waits for a first event in the Initial pass, and for pointer
 * types 1 and 3 it then waits up to a timeout read from the session. If that wait times out, it
 * launches m1.g0_2 with a local flag flow and calls a() on the next change if there is one. The
 * flag is reset to false whichever way the wait ends.
 */
package app.session2

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.chat.pinned.n3_2
import app.compose.content.ka_2

class SessionStateCollector(
    val scope: CoroutineScope,
    val navGraph: ka_2
) : suspend (b4.s0_2) -> Unit {

    override suspend fun invoke(session: b4.s0_2) {
        val state = MutableStateFlow(false)
        val timeoutMs = session.e().b()
        val mode = PointerEventPass.Initial

        val down = n3_2.c(session, false, mode, 1) as b4.w_2

        // Pointer types other than 1 and 3 end here without touching the state.
        if (down.i != 1 && down.i != 3) return

        try {
            try {
                // When the wait finishes within timeoutMs, the catch block is skipped and only the
                // reset runs.
                session.f(timeoutMs, h6.r0_2(3, mode, null))
            } catch (exception: PointerEventTimeoutCancellationException) {
                // UNDISPATCHED makes the launched block run at once on this thread until its first
                // suspension, before the next change is awaited.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = m1.g0_2(state, navGraph, null, 10))
                val change = n3_2.h(session, mode) as b4.w_2?
                change?.a()
            }
        } finally {
            // Reset on every exit, including exceptions other than PointerEventTimeoutCancellationException.
            state.value = false
        }
    }
}
