package app.mail

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Library members under the R8 names this package's compiled coroutine bodies (CoroutineBlock) call: kotlinx.coroutines'
// CoroutineScope (pm.y_2), Compose foundation's MutatorMutex (p2.n_2.g) and Material 3's TooltipState (p2.ka_2).

/** CoroutineScope.coroutineContext. */
fun CoroutineScope.y(): CoroutineContext = coroutineContext

/** MutatorMutex.mutate(priority, block). */
fun MutatorMutex.b(priority: MutatePriority, block: suspend () -> Any?, continuation: Continuation<*>): Any? =
    call(continuation) { mutate(priority) { block() } }

/** TooltipState.show(priority). */
@OptIn(ExperimentalMaterial3Api::class)
fun TooltipState.c(priority: MutatePriority, continuation: Continuation<*>): Any? = call(continuation) { show(priority) }

/** TooltipState.isVisible. */
@OptIn(ExperimentalMaterial3Api::class)
fun TooltipState.b(): Boolean = isVisible

/** TooltipState.dismiss(). */
@OptIn(ExperimentalMaterial3Api::class)
fun TooltipState.a() = dismiss()
