/*
 * Resets three related pieces of form state in one action, with caseIndex picking the values. Case
 * 0 writes false, then empty strings to date and valueState. Case 1 writes null and an empty date,
 * and fills valueState from x4.x_2.x_2. Any other index writes null, an empty date and false.
 */
package app.mail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ResetFormStateAction implements Function0 {
    public final int caseIndex;
    public final MutableState dateState;

    public final MutableState date;

    public final MutableState valueState;


    /**
     * Arguments map in order to dateState, date and valueState, so swapping them would reset the
     * wrong states.
     */
    public ResetFormStateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.caseIndex = i;
        this.dateState = mutableState;
        this.date = mutableState2;
        this.valueState = mutableState3;
    }


    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.valueState;
        MutableState mutableState2 = this.date;
        MutableState mutableState3 = this.dateState;
        // Every branch writes dateState first, then date, then valueState.
        switch (i) {
            case 0:
                mutableState3.setValue(false);
                mutableState2.setValue("");
                mutableState.setValue("");
                return unit;
            case 1:
                {
                    int stable = ScheduledMessagesActivity.$stable;
                    mutableState3.setValue(null);
                    mutableState2.setValue("");
                    mutableState.setValue(x4.x_2.x_2("", 0L, 6));
                    return unit;
                }
            default:
                mutableState3.setValue(null);
                mutableState2.setValue("");
                mutableState.setValue(false);
                return unit;
        }
    }

}
