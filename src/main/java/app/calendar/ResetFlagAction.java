/*
 * Runs a stored action together with an update to a shared state object, with the kind choosing
 * the order and the new value. Most kinds clear the state to false and then run the action. Kind
 * 2, any kind above 13 and any negative kind run the action first and clear the state afterwards.
 * Kind 4 resets the state to a fresh MailSearchParams, and kind 7 handles it as a string.
 */
package app.calendar;

import app.mail.ComposeScreens;
import app.mail.MailSearchParams;

public final class ResetFlagAction implements dm.a_2 {
    public final int kind;
    public final dm.a_2 action;
    /**
     * Must hold the type the kind works with: a Boolean for most kinds, MailSearchParams for kind
     * 4, and a String for kind 7, whose getValue result is cast.
     */
    public final t2.u0_2 state;

    public ResetFlagAction(dm.a_2 action, t2.u0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override // dm.a_2
    public final Object a() {
        int kind = this.kind;
        t2.u0_2 mutableState = this.state;
        dm.a_2 action = this.action;
        switch (kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 2:
                action.a();
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 4:
                mutableState.setValue(new MailSearchParams());
                action.a();
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 7:
                // When mm.l.e0 accepts the current string, the action runs and the state stays as
                // it is. Otherwise the state is replaced by ComposeScreens.extractHost of that
                // string and the action does not run.
                if (mm.l.e0((String) mutableState.getValue())) {
                    action.a();
                } else {
                    mutableState.setValue(ComposeScreens.extractHost((String) mutableState.getValue()));
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                action.a();
                break;
            default:
                action.a();
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
