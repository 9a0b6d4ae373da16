package app.compose.content

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import t2.RecomposerFields

// Recomposer (t2.q1_2) private members under the R8 names Message2's copy of its apply observer uses (t2.RecomposerFields).

/** stateLock, _state, snapshotInvalidations, deriveStateLocked(). */
val Recomposer.c: Any get() = RecomposerFields.get(this, "stateLock")
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = RecomposerFields.state(this)
val Recomposer.h: MutableScatterSet<Any> get() = RecomposerFields.get(this, "snapshotInvalidations")
fun Recomposer.y(): CancellableContinuation<Unit>? = RecomposerFields.deriveStateLocked(this)

/** MutableScatterSet.add. */
fun MutableScatterSet<Any>.a(element: Any): Boolean = add(element)
