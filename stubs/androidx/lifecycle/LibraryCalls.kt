package androidx.lifecycle

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Library members that b_2 calls by their R8 names, as compiled coroutines call them: each suspend
// call takes the caller's continuation and returns its value or COROUTINE_SUSPENDED.

@Suppress("UNCHECKED_CAST")
private fun call(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Job.cancel(cause). */
fun Job.c(cause: CancellationException?) = cancel(cause)

/** Job.join(). */
fun Job.p(continuation: Continuation<*>): Any? = call(continuation) { join() }

/** ReceiveChannel.receive(). */
fun ReceiveChannel<*>.i(continuation: Continuation<*>): Any? = call(continuation) { receive() }

/** Flow.collect(collector). */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.a(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    call(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

/** The pointer-input handler run in its scope. */
fun PointerInputEventHandler.invoke(scope: PointerInputScope, continuation: Continuation<*>): Any? =
    call(continuation) { with(this) { scope.invoke() } }

/** InteractionSource.interactions. */
val InteractionSource.a: Flow<Interaction> get() = interactions

/** ViewConfiguration.longPressTimeoutMillis. */
fun ViewConfiguration.b(): Long = longPressTimeoutMillis

/** MutatorMutex.mutate(priority, block). */
fun MutatorMutex.b(priority: MutatePriority, block: suspend () -> Any?, continuation: Continuation<*>): Any? =
    call(continuation) { mutate(priority) { block() } }
