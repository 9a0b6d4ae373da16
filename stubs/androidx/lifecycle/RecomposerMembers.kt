package androidx.lifecycle

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import t2.RecomposerFields

/** Recomposer's _state (t2.q1_2.u), as SwitchingSuspendLambda reads it. */
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = RecomposerFields.state(this)
