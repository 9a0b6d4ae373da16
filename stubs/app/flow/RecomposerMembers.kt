package app.flow

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import t2.RecomposerFields

// Recomposer (t2.q1_2) private members under the R8 names DispatchFunction's copy of its lambdas uses (t2.RecomposerFields).

/** stateLock, runnerJob, closeCause, workContinuation, _state. */
val Recomposer.c: Any get() = RecomposerFields.get(this, "stateLock")
val Recomposer.d: Job? get() = RecomposerFields.get(this, "runnerJob")
var Recomposer.e: Throwable?
    get() = RecomposerFields.get(this, "closeCause")
    set(value) = RecomposerFields.set(this, "closeCause", value)
var Recomposer.r: CancellableContinuation<*>?
    get() = RecomposerFields.get(this, "workContinuation")
    set(value) = RecomposerFields.set(this, "workContinuation", value)
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = RecomposerFields.state(this)

/** StateFlowImpl.updateState. */
fun <T> MutableStateFlow<T>.k(expect: Any?, update: T): Boolean = RecomposerFields.updateState(this, expect, update)

/** Job.invokeOnCompletion(handler), as the runner job's completion handler is installed; c is cancel(cause). */
fun Job.F(handler: (Throwable?) -> Any?): kotlinx.coroutines.DisposableHandle = invokeOnCompletion { handler(it) }
fun Job.c(cause: java.util.concurrent.CancellationException?) = cancel(cause)
