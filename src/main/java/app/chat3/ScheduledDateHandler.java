/*
 * Callback that applies the selected message's timestamp as the chosen date. It passes that
 * timestamp to onDateSelected and then hides the date picker, but only when a ChatMessage is
 * selected, its timestamp is non-null and dateLocked is false. In any other case nothing happens
 * and the picker stays visible; for example, dateLocked true sends nothing.
 */
package app.chat3;

import messages.ChatMessage;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledDateHandler implements dm.a_2 {
    public final boolean dateLocked;
    public final dm.c_2 onDateSelected;
    public final t2.u0_2 selectedItem;
    public final t2.u0_2 isDatePickerVisible;

    public ScheduledDateHandler(boolean z, dm.c_2 callback, t2.u0_2 mutableState, t2.u0_2 mutableState2) {
        this.dateLocked = z;
        this.onDateSelected = callback;
        this.selectedItem = mutableState;
        this.isDatePickerVisible = mutableState2;
    }

    @Override
    public final Object a() {
        int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
        ChatMessage chatItem = (ChatMessage) this.selectedItem.getValue();
        if (chatItem != null) {
            Long timestamp = chatItem.getTimestamp();
            if (timestamp != null && !this.dateLocked) {
                this.onDateSelected.invoke(timestamp);
                // The picker is hidden only after the callback has received the timestamp.
                this.isDatePickerVisible.setValue(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
