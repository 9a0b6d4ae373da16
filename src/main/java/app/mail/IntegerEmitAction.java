/*
 * Hands the Integer currently in holder.value to onValue and returns Unit. caseIndex selects a
 * branch, but both branches do the same thing.
 */
package app.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerEmitAction implements Function0 {
    public final int caseIndex;
    public final Function1 onValue;
    public final ChatItemState holder;


    public IntegerEmitAction(Function1 function1, ChatItemState chatItemState, int i) {
        this.caseIndex = i;
        this.onValue = function1;
        this.holder = chatItemState;
    }


    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // The field is read at invoke time, so a value changed after construction is
                    // the one passed on.
                    Integer value = holder.value;
                    onValue.invoke(value);
                    break;
                }
            default:
                {
                    Integer value = holder.value;
                    onValue.invoke(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

}
