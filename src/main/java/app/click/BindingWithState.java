/*
 * Pairs a ChatBindingLayout with a ConversationUser as one list item holder; the binding's root,
 * cast to LinearLayout, goes to the ListItemHolder constructor, and both objects stay in final
 * fields.
 */
package app.click;

import app.animation.ListItemHolder;

import android.widget.LinearLayout;

import users.ConversationUser;
import ta.ChatBindingLayout;

public final class BindingWithState extends ListItemHolder {
    public final ChatBindingLayout binding;
    public final ConversationUser callbacks;

    public BindingWithState(ChatBindingLayout binding, ConversationUser callbacks) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.callbacks = callbacks;
    }
}
