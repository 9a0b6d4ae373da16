package ai

import f3.x_2

/**
 * An R8-merged function object under its short name; [kind] is the merged body's number, and the one body here is
 * kind 24, the only one a built caller makes: SnapshotStateObserver's notification run (TalkLambdaDispatcher kind 7
 * hands it to the observer's executor), which hands on the scopes the changes invalidated, for as long as new
 * changes keep arriving.
 */
class b_2(private val kind: Int, private val captured: Any?) : Function0<Unit> {
    override fun invoke() {
        val observer = captured as x_2
        do {
            observer.c()
        } while (observer.b())
    }
}
