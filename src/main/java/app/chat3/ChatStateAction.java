/*
 * Zero-argument callback for ChatActivity. Kinds 0 through 3 switch the activity's panel mode to
 * that same number, and any other kind only sets keyboardVisible to false; each call returns
 * kotlin Unit.
 */
package app.chat3;

import ru.pelrotra.talk.chat.ChatActivity;

public final class ChatStateAction implements dm.a_2 {
    public final int kind;
    public final ChatActivity activity;

    public ChatStateAction(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ChatActivity.setPanelMode(this.activity, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                ChatActivity.setPanelMode(this.activity, 1);
                return kotlin.Unit.INSTANCE;
            case 2:
                ChatActivity.setPanelMode(this.activity, 2);
                return kotlin.Unit.INSTANCE;
            case 3:
                ChatActivity.setPanelMode(this.activity, 3);
                return kotlin.Unit.INSTANCE;
            // Negative kinds also land here: kind 4 or -1 leaves the panel mode unchanged and only
            // sets keyboardVisible to false.
            default:
                {
                    String tag = ChatActivity.TAG;
                    this.activity.keyboardVisible.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
