/*
 * Long-click handler that collapses the chat activity's toolbar for kind 0 and expands it for any
 * other kind.
 */
package app.chat3;

import android.view.View;

import ru.pelrotra.talk.chat.ChatActivity;

public final class ChatLongClickListener implements View.OnLongClickListener {

    public final ChatActivity activity;
    public final int kind;

    public ChatLongClickListener(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    String tag = ChatActivity.TAG;
                    this.activity.setToolbarExpanded(false);
                    // Returning true marks the long click as consumed, so Android does not go on
                    // to other long-click handling for the view.
                    return true;
                }
            default:
                {
                    String tag = ChatActivity.TAG;
                    this.activity.setToolbarExpanded(true);
                    return true;
                }
        }
    }
}
