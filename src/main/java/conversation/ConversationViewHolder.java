/*
 * Row holder for a conversation list. It keeps the row's layout binding and the settings callback,
 * and makes the whole row clickable through a ListedFile listener built with this holder and that
 * callback.
 */
package conversation;

import android.view.View;
import android.widget.RelativeLayout;

import app.animation.BaseViewHolder;

import app.call.ListedFile;

import ru.pelrotra.talk.models.json.conversations.Conversation;

import ta.ChatBindingLayout;

public final class ConversationViewHolder extends BaseViewHolder {
    public final ChatBindingLayout binding;
    public final AccountSettings callback;
    /**
     * Not final, so it can be filled in or replaced after the holder is built.
     */
    public Conversation conversation;

    public ConversationViewHolder(AccountSettings accountSettings, ChatBindingLayout chatBindingLayout) {
        super((RelativeLayout) chatBindingLayout.root);
        this.callback = accountSettings;
        this.binding = chatBindingLayout;
        ((RelativeLayout) chatBindingLayout.root).setOnClickListener(new ListedFile(12, this, accountSettings));
    }
}
