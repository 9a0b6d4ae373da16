package j2

import kotlin.coroutines.Continuation

/**
 * A suspend block run with the caller's continuation (invoke returns its value or COROUTINE_SUSPENDED): DataStore's
 * migration clean-up, kind 2 (androidx.lifecycle.runMigrations keeps one for each migration it runs).
 */
open class q0(kind: Int, private val migration: Any?, completion: Continuation<*>?) : (Continuation<*>) -> Any? {
    override fun invoke(continuation: Continuation<*>): Any? {
        (migration as t6.b_2).cleanUp()
        return Unit
    }
}
