package app.chat.swipe

import android.view.View

/**
 * The swipe state of one chat row (ChatSwipeListener): the row's [view], whether the finger was lifted
 * ([isTouchReleased]) and the [swipeAction] whose target is the chat screen.
 */
class ChatItemState(val view: View, val swipeAction: SwipeAction) {
    var isTouchReleased: Boolean = false

    /** [value] dp in pixels on the row's screen. */
    fun dp(value: Int): Float = value * view.resources.displayMetrics.density

    class SwipeAction(@JvmField val target: Any?)
}
