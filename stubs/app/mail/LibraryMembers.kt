// kotlinx.coroutines Job members that app.mail.CoroutineBlock calls under their R8 names, as compiled coroutines
// call them (a suspend call takes the caller's continuation and returns its value or COROUTINE_SUSPENDED).
package app.mail

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** Job.cancel(cause). */
fun Job.c(cause: CancellationException?) = cancel(cause)

/** Job.join(). */
@Suppress("UNCHECKED_CAST")
fun Job.M(continuation: Continuation<*>): Any? =
    (suspend { join() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
