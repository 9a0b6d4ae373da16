/*
 * Groups many small state-setting actions into one Function0. caseIndex, fixed at construction,
 * picks what invoke writes into the single MutableState. The write is true, false, a flip of the
 * current Boolean, null or a fixed Integer. Case 20 instead calls
 * ScheduledMessagesActivity.setStateValue with false. Each branch returns Unit.
 */
package app.mail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class MutableStateAction implements Function0 {
    // Selects which of the merged state-setting lambdas runs
    public final int caseIndex;
    /**
     * The stored value's type must suit the chosen case: cases 9 and 11 cast the current value to
     * Boolean, and cases 23 to 26 store boxed Integers.
     */
    public final MutableState state;


    public MutableStateAction(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }


    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        // True is written by 0, 4, 5, 7, 12, 22, 27 and the default; false by 1, 2, 3, 6, 8, 10,
        // 13, 14, 21 and 28.
        switch (this.caseIndex) {
            case 0:
                mutableState.setValue(true);
                return unit;
            case 1:
                mutableState.setValue(false);
                return unit;
            case 2:
                mutableState.setValue(false);
                return unit;
            case 3:
                mutableState.setValue(false);
                return unit;
            case 4:
                mutableState.setValue(true);
                return unit;
            case 5:
                mutableState.setValue(true);
                return unit;
            case 6:
                mutableState.setValue(false);
                return unit;
            case 7:
                mutableState.setValue(true);
                return unit;
            case 8:
                mutableState.setValue(false);
                return unit;
            case 9:
                // The flip reads the value before writing it, e.g. false becomes true. A null
                // current value throws NullPointerException on unboxing, and a non-Boolean value
                // throws ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 10:
                mutableState.setValue(false);
                return unit;
            case 11:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                mutableState.setValue(true);
                return unit;
            case 13:
                mutableState.setValue(false);
                return unit;
            case 14:
                mutableState.setValue(false);
                return unit;
            case 15:
                // Cases 15 to 19 all clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                ScheduledMessagesActivity.setStateValue(mutableState, false);
                return unit;
            case 21:
                mutableState.setValue(false);
                return unit;
            case 22:
                mutableState.setValue(true);
                return unit;
            case 23:
                // Cases 23 to 26 store 0, 1, 5 and 9, autoboxed to Integer.
                mutableState.setValue(0);
                return unit;
            case 24:
                mutableState.setValue(1);
                return unit;
            case 25:
                mutableState.setValue(5);
                return unit;
            case 26:
                mutableState.setValue(9);
                return unit;
            case 27:
                mutableState.setValue(true);
                return unit;
            case 28:
                mutableState.setValue(false);
                return unit;
            // Any index outside 0 to 28, including a negative one, writes true.
            default:
                mutableState.setValue(true);
                return unit;
        }
    }

}
