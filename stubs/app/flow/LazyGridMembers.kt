@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

// Compose foundation LazyGridState (t1.v_2) members under the R8 names DispatchFunction's copy of its scroll (kind 7,
// onScroll) uses. Private ones (layoutInfoState, the setters of scrollToBeConsumed and approachLayoutInfo,
// placementScopeInvalidator's state, notifyPrefetchOnScroll) are reached by reflection. Its measure results
// (LazyGridMeasureResult, internal) are seen as LazyGridLayoutInfo, their public LazyGridLayoutInfo.

private object LazyGridFields {
    fun field(name: String) = LazyGridState::class.java.getDeclaredField(name).apply { isAccessible = true }

    val scrollToBeConsumed = field("scrollToBeConsumed")
    val approachLayoutInfo = field("approachLayoutInfo")
    val layoutInfoState = field("layoutInfoState")
    val placementScopeInvalidator = field("placementScopeInvalidator")
    val notifyPrefetchOnScroll = LazyGridState::class.java
        .getDeclaredMethod("notifyPrefetchOnScroll", Float::class.javaPrimitiveType, LazyGridLayoutInfo::class.java)
        .apply { isAccessible = true }
}

/** canScrollForward (d) and canScrollBackward (c). */
fun LazyGridState.d(): Boolean = canScrollForward
fun LazyGridState.c(): Boolean = canScrollBackward

/** hasLookaheadOccurred, scrollToBeConsumed, approachLayoutInfo, layoutInfoState. */
val LazyGridState.b: Boolean get() = hasLookaheadOccurred
var LazyGridState.g: Float
    get() = scrollToBeConsumed
    set(value) = LazyGridFields.scrollToBeConsumed.setFloat(this, value)
var LazyGridState.c: LazyGridLayoutInfo?
    get() = approachLayoutInfo
    set(value) = LazyGridFields.approachLayoutInfo.set(this, value)
@Suppress("UNCHECKED_CAST")
val LazyGridState.e: MutableState<LazyGridLayoutInfo> get() = LazyGridFields.layoutInfoState.get(this) as MutableState<LazyGridLayoutInfo>

/** applyMeasureResult. */
fun LazyGridState.f(result: LazyGridLayoutInfo, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) =
    applyMeasureResult(result as LazyGridMeasureResult, isLookingAhead, visibleItemsStayedTheSame)

/** placementScopeInvalidator's state (writing Unit invalidates the placement scope). */
@Suppress("UNCHECKED_CAST")
val LazyGridState.r: MutableState<Unit> get() = LazyGridFields.placementScopeInvalidator.get(this) as MutableState<Unit>

/** notifyPrefetchOnScroll(delta, layoutInfo). */
fun LazyGridState.h(delta: Float, layoutInfo: LazyGridLayoutInfo) {
    LazyGridFields.notifyPrefetchOnScroll.invoke(this, delta, layoutInfo)
}

/** layoutInfo, remeasurement and its forceRemeasure. */
fun LazyGridState.g(): LazyGridLayoutInfo = layoutInfo
val LazyGridState.j: Remeasurement? get() = remeasurement
fun Remeasurement.k() = forceRemeasure()

/** LazyGridMeasureResult.copyWithScrollDeltaWithoutRemeasure (LazyGridLayoutInfo.a). */
fun LazyGridLayoutInfo.a(delta: Int, updateAnimations: Boolean): LazyGridLayoutInfo? =
    (this as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(delta, updateAnimations)
