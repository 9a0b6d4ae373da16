package androidx.lifecycle

import kotlin.coroutines.Continuation

/**
 * lifecycle's CoroutineLiveData as the code reads it: [m] keeps a pending value (its emitted source) until it is
 * cleared, [c] counts its active observers; m(continuation) clears the source (a suspend call), k sets the value.
 */
interface i_2 {
    var m: Any?
    val c: Int

    fun m(continuation: Continuation<Unit>): Any?

    fun k(value: Any?)
}
