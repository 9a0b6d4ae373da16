@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.flow

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.unit.Constraints

// Compose foundation's LazyListMeasuredItemProvider (s1.j_2, internal there) members under the R8 names this
// package's compiled lambdas (DispatchFunction) read.

/** childConstraints. */
val LazyListMeasuredItemProvider.e: Constraints get() = childConstraints

/** getAndMeasure(index, constraints). */
fun LazyListMeasuredItemProvider.D(index: Int, constraints: Constraints) = getAndMeasure(index, constraints)

// LazyListState (s1.s_2) members under the R8 names DispatchFunction's copy of its scroll (kind 4, onScroll) uses.
// Private ones (executeRequestsInHighPriorityMode, layoutInfoState, the setters of scrollToBeConsumed and approachLayoutInfo,
// placementScopeInvalidator's state, notifyPrefetchOnScroll) are reached by reflection. Its layout info is LazyListLayoutInfo (LazyListLayoutInfo).

private object LazyListFields {
    fun field(name: String) = LazyListState::class.java.getDeclaredField(name).apply { isAccessible = true }

    val scrollToBeConsumed = field("scrollToBeConsumed")
    val executeRequestsInHighPriorityMode = field("executeRequestsInHighPriorityMode")
    val layoutInfoState = field("layoutInfoState")
    val placementScopeInvalidator = field("placementScopeInvalidator")
    val approachLayoutInfo = field("approachLayoutInfo")
    val notifyPrefetchOnScroll = LazyListState::class.java
        .getDeclaredMethod("notifyPrefetchOnScroll", Float::class.javaPrimitiveType, LazyListLayoutInfo::class.java)
        .apply { isAccessible = true }
}

/** canScrollForward (d()) and canScrollBackward (c()). */
fun LazyListState.d(): Boolean = canScrollForward
fun LazyListState.c(): Boolean = canScrollBackward

/** executeRequestsInHighPriorityMode. */
var LazyListState.d: Boolean
    get() = LazyListFields.executeRequestsInHighPriorityMode.getBoolean(this)
    set(value) = LazyListFields.executeRequestsInHighPriorityMode.setBoolean(this, value)

/** scrollToBeConsumed. */
var LazyListState.h: Float
    get() = this.scrollToBeConsumed
    set(value) = LazyListFields.scrollToBeConsumed.setFloat(this, value)

/** hasLookaheadOccurred and approachLayoutInfo. */
val LazyListState.b: Boolean get() = this.hasLookaheadOccurred
var LazyListState.c: LazyListLayoutInfo?
    get() = this.approachLayoutInfo
    set(value) = LazyListFields.approachLayoutInfo.set(this, value)

/** layoutInfoState. */
@Suppress("UNCHECKED_CAST")
val LazyListState.f: MutableState<LazyListLayoutInfo> get() = LazyListFields.layoutInfoState.get(this) as MutableState<LazyListLayoutInfo>

/** applyMeasureResult. */
fun LazyListState.g(result: LazyListLayoutInfo, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) =
    applyMeasureResult(result as LazyListMeasureResult, isLookingAhead, visibleItemsStayedTheSame)

/** placementScopeInvalidator's state (writing Unit invalidates the placement scope). */
@Suppress("UNCHECKED_CAST")
val LazyListState.v: MutableState<Unit>
    get() = LazyListFields.placementScopeInvalidator.get(this) as MutableState<Unit>

/** notifyPrefetchOnScroll(delta, layoutInfo). */
fun LazyListState.i(delta: Float, layoutInfo: LazyListLayoutInfo) {
    LazyListFields.notifyPrefetchOnScroll.invoke(this, delta, layoutInfo)
}

/** layoutInfo and remeasurement. */
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo
val LazyListState.k_2: Remeasurement? get() = this.remeasurement

/** LazyListMeasureResult.copyWithScrollDeltaWithoutRemeasure (LazyListLayoutInfo.a). */
fun LazyListLayoutInfo.a(delta: Int, updateAnimations: Boolean): LazyListLayoutInfo? =
    (this as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(delta, updateAnimations)
