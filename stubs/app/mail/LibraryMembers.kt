@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// kotlinx.coroutines Job and channel members that app.mail.CoroutineBlock calls under their R8 names, as compiled
// coroutines call them (a suspend call takes the caller's continuation and returns its value or COROUTINE_SUSPENDED).
package app.mail

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

@Suppress("UNCHECKED_CAST")
internal fun call(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Job.cancel(cause). */
fun Job.c(cause: CancellationException?) = cancel(cause)

/** Job.join(). */
fun Job.M(continuation: Continuation<*>): Any? = call(continuation) { join() }

/** ReceiveChannel.receive(). */
fun ReceiveChannel<*>.i(continuation: Continuation<*>): Any? = call(continuation) { receive() }

/** PressGestureScopeImpl.reset() (internal there), as the tap detector's reset job runs it. */
internal fun androidx.compose.foundation.gestures.PressGestureScopeImpl.e(continuation: Continuation<*>): Any? =
    call(continuation) { reset() }
