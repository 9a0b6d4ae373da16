@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core4

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Constraints
import com.google.android.material.behavior.SwipeDismissBehavior
import android.view.View
import app.flow.d as highPriority
import app.flow.f as layoutInfoState

// Library members that DispatchHolder names by their R8 names (on real classes, and WorkSpec's
// setPeriodic); where the library keeps them internal or private they are read by reflection.

/** Snapshot.readObserver. */
@Suppress("UNCHECKED_CAST")
fun Snapshot.e(): ((Any) -> Unit)? = Snapshot::class.java.getMethod("getReadObserver").invoke(this) as ((Any) -> Unit)?

/** SwipeDismissBehavior.canSwipeDismissView. */
fun SwipeDismissBehavior<*>.y(view: View): Boolean = canSwipeDismissView(view)

/** SwipeDismissBehavior's swipe direction. */
val SwipeDismissBehavior<*>.e: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)

/** SwipeDismissBehavior's dismiss listener. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = listener

/** OnDismissListener.onDismiss. */
fun SwipeDismissBehavior.OnDismissListener.y(view: View) = onDismiss(view)

/** LazyListState's last measure result state (app.flow reaches it). */
val LazyListState.f: State<*>
    get() = this.layoutInfoState

/** LazyListState's prefetch state. */
val LazyListState.p: LazyLayoutPrefetchState
    get() = prefetchState

/** Whether prefetches run at high priority (set once a lookahead pass has scrolled). */
val LazyListState.d: Boolean
    get() = this.highPriority

/** The measure result's child constraints (packed). */
val LazyListLayoutInfo.j: Long
    get() = javaClass.getMethod("getChildConstraints-msEJaDk").invoke(this) as Long

/**
 * Schedules the precomposition and premeasure of item [index] with [constraints] (packed); [onPremeasured]
 * (qq.i0_2's premeasure form, which has no body here) is not passed on.
 */
fun LazyLayoutPrefetchState.a(index: Int, constraints: Long, highPriority: Boolean, onPremeasured: Any?): LazyLayoutPrefetchState.PrefetchHandle =
    schedulePrecompositionAndPremeasure(index, Constraints(constraints), highPriority, null)

/** WorkSpec.setPeriodic: the interval at least 15 minutes, the flex between 5 minutes and the interval. */
fun app.compat2.p_2.d(interval: Long, flex: Long) {
    intervalDuration = maxOf(interval, 900_000L)
    flexDuration = flex.coerceIn(300_000L, intervalDuration)
}

/** Play services' TaskCompletionSource.setResult. */
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.a(value: Any?) = setResult(value)

/** Play services' ConnectionResult.getErrorCode. */
val com.google.android.gms.common.ConnectionResult.X: Int get() = errorCode
