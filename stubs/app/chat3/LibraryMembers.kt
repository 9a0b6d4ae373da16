@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import app.session2.ScrollPosition

// Compose members under the R8 names this package's compiled lambdas (ChatTask) read them by.

/** SheetState.anchoredDraggableState (internal there), for its confirmValueChange X. */
internal val SheetState.d: AnchoredDraggableState<androidx.compose.material3.SheetValue> get() = anchoredDraggableState

/** AnchoredDraggableState.confirmValueChange (internal there). */
internal val <T> AnchoredDraggableState<T>.X: (T) -> Boolean get() = confirmValueChange

/** TooltipState.isVisible. */
fun TooltipState.b(): Boolean = isVisible

/** LazyListState.scrollPosition (internal there), for its nearest-range state f. */
val LazyListState.e: ScrollPosition get() = ScrollPosition(this)
