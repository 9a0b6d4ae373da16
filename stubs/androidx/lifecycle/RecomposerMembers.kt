package androidx.lifecycle

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import t2.RecomposerFields

// Recomposer (t2.q1_2) private members under the R8 names this package's copies of its code use (t2.RecomposerFields).

/** broadcastFrameClock, as TaskSuspendLambda runs the recomposition in it. */
val Recomposer.a: BroadcastFrameClock get() = RecomposerFields.get(this, "broadcastFrameClock")

/** _state, as SwitchingSuspendLambda reads it. */
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = RecomposerFields.state(this)
