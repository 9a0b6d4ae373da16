package hr

import kotlin.coroutines.Continuation

/** kotlinx.coroutines combine(four flows)'s transform, suspend (T1, T2, T3, T4) -> R, under its R8 name: g is its invoke. */
fun interface n_2 {
    fun g(a: Any?, b: Any?, c: Any?, d: Any?, continuation: Continuation<*>): Any?
}
