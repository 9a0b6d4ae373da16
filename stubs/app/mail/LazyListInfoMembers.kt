@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mail

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.flow.f as layoutInfoState

// LazyListState (s1.s_2) and its layout info (LazyListLayoutInfo) under the R8 names ChatSendCoroutine's scroll to an item reads.

/** LazyListState's layoutInfoState (private there; app.flow reaches it). */
val LazyListState.f: MutableState<LazyListLayoutInfo> get() = this.layoutInfoState

/** LazyListMeasureResult.density. */
val LazyListLayoutInfo.i: Density get() = (this as LazyListMeasureResult).density
