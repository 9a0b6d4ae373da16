package app.background2

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

/** Stand-in for Compose UI's host view of a composition (it receives the window's key events). */
open class TouchForwarder(context: Context) : FrameLayout(context) {
    /** A copy of the last touch event the view received, for the runnable that resends it. */
    var previousMotionEvent: MotionEvent? = null

    /** The time of the last event it received. */
    var lastEventTime: Long = 0L

    fun dispatchKey(event: KeyEvent): Boolean = dispatchKeyEvent(event)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        previousMotionEvent?.recycle()
        previousMotionEvent = MotionEvent.obtainNoHistory(event)
        lastEventTime = event.eventTime
        return super.dispatchTouchEvent(event)
    }

    /** Sends a copy of [motionEvent] with [action] at [eventTime], as a hover event when [forceHover] or a hover action. */
    fun sendSimulatedEvent(motionEvent: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val event = MotionEvent.obtain(motionEvent.downTime, eventTime, action, motionEvent.x, motionEvent.y, motionEvent.metaState)
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) dispatchGenericMotionEvent(event) else super.dispatchTouchEvent(event)
        event.recycle()
    }
}
