/*
 * Acts on a swiped chat row only when the touch is lifted or cancelled. If the row was dragged at
 * least swipeState.dp(100) either way, the item at the adapter position either starts a reply or
 * is sent to the view model's events.
 */
package app.chat.swipe

import android.view.MotionEvent
import android.view.View
import app.animation.ReplyHandler
import app.chat2.MessageItem
import app.model.ChatItem
import ru.pelrotra.talk.chat.ChatActivity
import kotlin.math.abs

class ChatSwipeListener(
    /** Swipe state associated with the swipe target.  */
    private val swipeState: ChatItemState,
    private val replyCallback: ReplyHandler,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        swipeState.isTouchReleased = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
        if (swipeState.isTouchReleased) {
            val itemView = swipeState.view

            if (abs(itemView.translationX) >= swipeState.dp(100)) {
                val holder = swipeState.swipeAction
                val position = replyCallback.adapterPosition()
                val activity = holder.target as ChatActivity

                val data = activity.adapter?.items?.getOrNull(position) as? MessageItem
                val item = data?.item as? ChatItem

                if (item != null) {
                    // A row with swipe disabled, or one swiped while a reply is pending, is sent
                    // as an event instead of starting a reply.
                    if (item.swipeEnabled && activity.pendingReply == null) {
                        activity.startReply(item.messageId)
                    } else {
                        activity.viewModel().events.trySend(item)
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed.
        return false
    }
}
