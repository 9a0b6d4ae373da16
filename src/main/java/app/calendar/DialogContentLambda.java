/*
 * Captures a CalendarUiState and six callbacks and, when invoked with a Composer, passes them all
 * to EventFormKt.ShareDialog in the order they were given to the constructor.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final CalendarUiState state;
    public final dm.a_2 onConfirm;
    public final Function2 content;
    public final dm.a_2 onCancel;
    public final dm.c_2 onValueChange;
    public final Function2 trailingContent;
    public final dm.c_2 onSelect;

    public DialogContentLambda(CalendarUiState calendarUiState, dm.a_2 action, Function2 function2, dm.a_2 action2, dm.c_2 valueCallback22, Function2 function22, dm.c_2 valueCallback23, int changed, int kind) {
        this.kind = kind;
        this.state = calendarUiState;
        this.onConfirm = action;
        this.content = function2;
        this.onCancel = action2;
        this.onValueChange = valueCallback22;
        this.trailingContent = function22;
        this.onSelect = valueCallback23;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches make the same ShareDialog call, so the value of kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                // p1 must be a Composer; p2 is only checked to be a non-null Integer by the cast
                // and getClass call that follow.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The value passed through t2.q_2.J is the constant 1, not anything stored at
                // construction.
                int i = t2.q_2.J(1);
                EventFormKt.ShareDialog(state, onConfirm, content, onCancel, onValueChange, trailingContent, onSelect, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int j = t2.q_2.J(1);
                EventFormKt.ShareDialog(state, onConfirm, content, onCancel, onValueChange, trailingContent, onSelect, composer2, j);
                return kotlin.Unit.INSTANCE;
        }
    }
}
