/*
 * Callback that sends the currently selected message. It reads selectedItem, passes a non-null
 * ChatMessage to onSend and then sets isSending to false. The three kinds run identical code, so
 * kind does not change the result.
 */
package app.chat3;

import messages.ChatMessage;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledSendHandler implements dm.a_2 {
    public final int kind;
    public final dm.c_2 onSend;
    /**
     * Must hold a ChatMessage or null; any other value makes the cast in a throw
     * ClassCastException.
     */
    public final t2.u0_2 selectedItem;
    public final t2.u0_2 isSending;

    public ScheduledSendHandler(dm.c_2 callback, t2.u0_2 mutableState, t2.u0_2 mutableState2, int i) {
        this.kind = i;
        this.onSend = callback;
        this.selectedItem = mutableState;
        this.isSending = mutableState2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    ChatMessage chatItem = (ChatMessage) this.selectedItem.getValue();
                    // With no selection the call does nothing, so isSending keeps its value.
                    // onSend runs before the flag is cleared, so it still sees the previous
                    // isSending value.
                    if (chatItem != null) {
                        this.onSend.invoke(chatItem);
                        this.isSending.setValue(Boolean.FALSE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    ChatMessage chatItem2 = (ChatMessage) this.selectedItem.getValue();
                    if (chatItem2 != null) {
                        this.onSend.invoke(chatItem2);
                        this.isSending.setValue(Boolean.FALSE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    ChatMessage chatItem3 = (ChatMessage) this.selectedItem.getValue();
                    if (chatItem3 != null) {
                        this.onSend.invoke(chatItem3);
                        this.isSending.setValue(Boolean.FALSE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
