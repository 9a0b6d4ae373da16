@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.flow

import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.ui.unit.Constraints

// Compose foundation's LazyListMeasuredItemProvider (s1.j_2, internal there) members under the R8 names this
// package's compiled lambdas (DispatchFunction) read.

/** childConstraints. */
val LazyListMeasuredItemProvider.e: Constraints get() = childConstraints

/** getAndMeasure(index, constraints). */
fun LazyListMeasuredItemProvider.D(index: Int, constraints: Constraints) = getAndMeasure(index, constraints)
