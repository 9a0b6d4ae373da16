package app.ui8

import app.chat.pinned.i2_2

/** Press handler that reports the press and its release through coroutines launched in [scope]. */
class StateObserverLambda(
    val scope: pm.y_2,
    val appState: t2.u0_2<Any?>,
    val callback: o1.i_2,
) : suspend (i2_2, n3.a_2) -> Unit {
    override suspend fun invoke(
        pressScope: i2_2,
        offset: n3.a_2,
    ) {
        // Launched before waiting, so it runs while the press is still held.
        pm.a0_2.y(scope, null, null, e2.h_2(appState, offset.a, callback, null, 7), 3)
        val released = pressScope.f()
        // Launched only once f() returns, with its result.
        pm.a0_2.y(scope, null, null, ar.y0_2(appState, released, callback, null), 3)
    }
}
