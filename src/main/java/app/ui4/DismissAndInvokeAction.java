/*
 * Runs a two-step action for a chat item: a() sets the shared state to false, then passes the
 * callback either the item (kinds 0 and 1) or the item's id converted with String.valueOf (any
 * other kind), and always returns kotlin.Unit.INSTANCE.
 */
package app.ui4;

import app.chat.ChatItem;

import t2.u0_2;

public final class DismissAndInvokeAction implements dm.a_2 {
    public final int kind;
    public final dm.c_2 callback;
    public final ChatItem item;
    public final u0_2 visibleState;

    public DismissAndInvokeAction(dm.c_2 callback, ChatItem chatItem, u0_2 mutableState, int i) {
        this.kind = i;
        this.callback = callback;
        this.item = chatItem;
        this.visibleState = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The state is set before the callback runs, so the callback already observes
                // false, and it stays false even if the callback throws.
                this.visibleState.setValue(Boolean.FALSE);
                this.callback.invoke(this.item);
                break;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.callback.invoke(this.item);
                break;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                String string = String.valueOf(this.item.id);
                this.callback.invoke(string);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
