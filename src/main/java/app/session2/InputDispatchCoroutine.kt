package app.session2

import kotlinx.coroutines.CoroutineScope
import app.compose.content.ka_2

class InputDispatchCoroutine(val graph: ka_2, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 sends Default; every other kind sends UserInput.
     */
    override suspend fun invoke(scope: CoroutineScope) { if (kind == 0) { graph.c(k1.h1_2.Default) } else { graph.c(k1.h1_2.UserInput) } }
}
