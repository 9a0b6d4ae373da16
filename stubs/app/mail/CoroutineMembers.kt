package app.mail

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Library members under the R8 names this package's compiled coroutine bodies (CoroutineBlock) call: kotlinx.coroutines'
// CoroutineScope (pm.y_2) and Compose foundation's MutatorMutex (p2.n_2.g).

/** CoroutineScope.coroutineContext. */
fun CoroutineScope.y(): CoroutineContext = coroutineContext

/** MutatorMutex.mutate(priority, block). */
@Suppress("UNCHECKED_CAST")
fun MutatorMutex.b(priority: MutatePriority, block: suspend () -> Any?, continuation: Continuation<*>): Any? =
    suspend { mutate(priority) { block() } }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
