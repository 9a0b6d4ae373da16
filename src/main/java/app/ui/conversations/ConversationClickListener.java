/*
 * Click handler for the open-conversations screen, whose kind is fixed at construction. Kind 0
 * flips the activity's expanded flag and applies the new value. Any other kind collapses an
 * expanded view, or otherwise calls a().b() on the activity.
 */
package app.ui.conversations;

import android.view.View;

import ru.pelrotra.talk.openconversations.ListOpenConversationsActivity;

public final class ConversationClickListener implements View.OnClickListener {
    public final int id;
    public final ListOpenConversationsActivity activity;

    public ConversationClickListener(ListOpenConversationsActivity activity, int kind) {
        this.id = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        ListOpenConversationsActivity conversationsActivity = this.activity;
        switch (id) {
            case 0:
                // The compound ^= updates the field and yields the new value in one step, so false
                // becomes true and setExpanded(true) is called.
                conversationsActivity.setExpanded(conversationsActivity.expanded ^= true);
                return;
            default:
                if (conversationsActivity.expanded) {
                    conversationsActivity.setExpanded(false);
                    // The field is cleared by hand after setExpanded(false), so the next click of
                    // this kind goes to a().b().
                    conversationsActivity.expanded = false;
                    return;
                }
                conversationsActivity.a().b();
                return;
        }
    }
}
