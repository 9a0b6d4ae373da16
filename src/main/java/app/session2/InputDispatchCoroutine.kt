/*
 * Suspending block that calls c on its graph with MutatePriority.Default when kind is 0, and with
 * UserInput for any other kind.
 */
package app.session2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import app.compose.content.ka_2

class InputDispatchCoroutine(val graph: ka_2, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { if (kind == 0) { graph.c(MutatePriority.Default) } else { graph.c(MutatePriority.UserInput) } }
}
