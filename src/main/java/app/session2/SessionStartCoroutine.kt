/*
 * Suspending block that starts pointer handling: kind 0 runs m1.l.k with a SessionStateCollector,
 * and any other kind passes a g2.c_2 to N0 on runner.
 */
package app.session2

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import app.compose.content.ka_2

class SessionStartCoroutine(
    val kind: Int,
    val navGraph: ka_2,
    val runner: PointerInputScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) { m1.l.k(runner, SessionStateCollector(scope, navGraph)) }
        else { (runner as b4.t0_2).N0(g2.c_2(scope, navGraph, null)) }
    }
}
