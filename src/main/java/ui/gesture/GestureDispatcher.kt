/*
 * Routes GestureDetector callbacks by kind to one of several targets. Kind 1 drives crop-image
 * zoom and pan, kind 2 forwards long presses to a listener, kind 3 handles a bottom sheet drag
 * handle, and kind 0 only claims double taps. Every callback a kind does not handle falls back to
 * SimpleOnGestureListener's default.
 */
package ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.yalantis.ucrop.view.GestureCropImageView
import crop.ZoomToPointRunnable
import touch.LongPressTarget

class GestureDispatcher(val kind: Int, val target: Any) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(p0: MotionEvent): Boolean = when (kind) {
        0 -> true
        1 -> {
            val view = target as GestureCropImageView
            val doubleTapTargetScale = view.doubleTapTargetScale
            val x = p0.x
            val y = p0.y
            // Never zoom past the view's maximum scale.
            val scale = if (doubleTapTargetScale > view.maxScale) view.maxScale else doubleTapTargetScale
            val currentScale = view.currentScale
            // The zoom runs from the current scale by the difference. For example, current 1.0,
            // target 3.0 and max 2.5 give a delta of 1.5 ending at 2.5. The runnable is stored on
            // the view and posted, so it runs on the UI thread.
            val zoom = ZoomToPointRunnable(view, currentScale, scale - currentScale, x, y)
            view.B0 = zoom
            view.post(zoom)
            super.onDoubleTap(p0)
        }
        3 -> {
            val behavior = (target as BottomSheetDragHandleView).h0
            // With no behavior, or with its flag off, the tap falls back to the default result.
            if (behavior != null && behavior.I) {
                behavior.N(5)
                true
            } else {
                super.onDoubleTap(p0)
            }
        }
        else -> super.onDoubleTap(p0)
    }

    override fun onScroll(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean = when (kind) {
        1 -> {
            (target as GestureCropImageView).e(-p2, -p3)
            true
        }
        else -> super.onScroll(p0, p1, p2, p3)
    }

    override fun onDown(p0: MotionEvent): Boolean = when (kind) {
        // Down events are claimed only while the handle is clickable.
        3 -> (target as BottomSheetDragHandleView).isClickable
        else -> super.onDown(p0)
    }

    override fun onSingleTapConfirmed(p0: MotionEvent): Boolean = when (kind) {
        3 -> (target as BottomSheetDragHandleView).a()
        else -> super.onSingleTapConfirmed(p0)
    }

    override fun onLongPress(p0: MotionEvent) {
        when (kind) {
            2 -> {
                val holder = target as LongPressTarget
                // Nothing happens when no long-click listener is set; otherwise the listener
                // receives the holder's view, and its return value is ignored.
                holder.longClickListener?.onLongClick(holder.view)
            }
            else -> super.onLongPress(p0)
        }
    }

    override fun onFling(
        p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float
    ): Boolean = when (kind) {
        2 -> {
            // Kind 2 never consumes a fling; the cast only checks the target's type.
            target as LongPressTarget
            false
        }
        else -> super.onFling(p0, p1, p2, p3)
    }
}
