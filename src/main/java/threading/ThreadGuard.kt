package threading

import java.util.concurrent.atomic.AtomicBoolean

/** Checks that a component is in the expected state and used on its own thread. */
object ThreadGuard {
    @JvmStatic
    fun requireState(flag: AtomicBoolean, expected: Boolean) {
        check(flag.get() == expected) { if (expected) "Not initialized" else "Already initialized" }
    }

    @JvmStatic
    fun requireThread(thread: Thread) {
        check(Thread.currentThread() === thread) { "Method call must be on the thread that created it" }
    }
}
