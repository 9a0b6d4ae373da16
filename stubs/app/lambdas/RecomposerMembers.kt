package app.lambdas

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import t2.RecomposerFields

// Recomposer (t2.q1_2) private members under the R8 names LambdaDispatch's copy of its lambdas uses (t2.RecomposerFields).

/** stateLock, closeCause, _state. */
val Recomposer.c: Any get() = RecomposerFields.get(this, "stateLock")
var Recomposer.e: Throwable?
    get() = RecomposerFields.get(this, "closeCause")
    set(value) = RecomposerFields.set(this, "closeCause", value)
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = RecomposerFields.state(this)

/** StateFlowImpl.updateState. */
fun <T> MutableStateFlow<T>.k(expect: Any?, update: T): Boolean = RecomposerFields.updateState(this, expect, update)
