package app.animation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in: a drag helper's state under an invented name (TaskDispatcher kind 1 scrolls [recyclerView] while the
 * [selectedHolder] is dragged past its edges); nothing builds one.
 */
interface CalendarEvent {
    val selectedHolder: RecyclerView.ViewHolder?
    var dragScrollStartTime: Long
    val recyclerView: RecyclerView
    var tmpRect: Rect?
    val selectedStartX: Float
    val selectedStartY: Float
    val dX: Float
    val dY: Float
    val callback: Callback
    val scrollRunnable: Runnable

    fun moveIfNecessary(holder: RecyclerView.ViewHolder)

    interface Callback {
        /** The scroll step for a drag [outOfBounds] pixels past the edge, [elapsedMs] after the scroll began. */
        fun interpolateScroll(recyclerView: RecyclerView, viewSize: Int, outOfBounds: Int, elapsedMs: Long): Int
    }
}

/** RecyclerView.LayoutManager members under their R8 names: q the child's decorations, r/s whether it scrolls across/down. */
fun RecyclerView.LayoutManager.q(outRect: Rect, child: View) = calculateItemDecorationsForChild(child, outRect)

fun RecyclerView.LayoutManager.r(): Boolean = canScrollHorizontally()

fun RecyclerView.LayoutManager.s(): Boolean = canScrollVertically()
