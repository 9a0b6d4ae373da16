package rx

import java.util.concurrent.Callable

/** A deferred action; kind 2 runs [target], a Callable, and drops its result (TalkUserSync's password save). */
class EventAction(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as Callable<*>).call()
        }
    }
}
