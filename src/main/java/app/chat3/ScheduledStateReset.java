/*
 * Zero-argument callback that updates four shared states in one step, with the meaning of each
 * step set by kind. Kinds 0 and 1 set isSheetVisible to false or true, copy selectedValue into
 * selectedItem and set sheetStep to false. Every other kind sets the first state to null, the next
 * two to empty strings and the last one to a PinStep.
 */
package app.chat3;

import app.main.PinStep;

import messages.ChatMessage;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledStateReset implements dm.a_2 {

    public final int kind;
    public final t2.u0_2 isSheetVisible;
    public final t2.u0_2 selectedValue;
    public final t2.u0_2 selectedItem;
    public final t2.u0_2 sheetStep;

    public ScheduledStateReset(t2.u0_2 mutableState, t2.u0_2 mutableState2, t2.u0_2 mutableState3, t2.u0_2 mutableState4, int i) {
        this.kind = i;
        this.isSheetVisible = mutableState;
        this.selectedValue = mutableState2;
        this.selectedItem = mutableState3;
        this.sheetStep = mutableState4;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    this.isSheetVisible.setValue(Boolean.FALSE);
                    // The copy casts to ChatMessage, so selectedValue must hold a ChatMessage or
                    // null. A String there throws ClassCastException after the visibility change,
                    // and sheetStep is then never reset.
                    this.selectedItem.setValue((ChatMessage) this.selectedValue.getValue());
                    this.sheetStep.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    // Kind 1 differs from kind 0 only here: it shows the sheet instead of hiding
                    // it.
                    this.isSheetVisible.setValue(Boolean.TRUE);
                    this.selectedItem.setValue((ChatMessage) this.selectedValue.getValue());
                    this.sheetStep.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                this.isSheetVisible.setValue(null);
                this.selectedValue.setValue("");
                this.selectedItem.setValue("");
                // Kind 2 moves to PinCreate, while any other kind outside 0 to 2, such as 3 or -1,
                // falls to default and moves to Choose.
                this.sheetStep.setValue(PinStep.PinCreate);
                return kotlin.Unit.INSTANCE;
            default:
                this.isSheetVisible.setValue(null);
                this.selectedValue.setValue("");
                this.selectedItem.setValue("");
                this.sheetStep.setValue(PinStep.Choose);
                return kotlin.Unit.INSTANCE;
        }
    }
}
