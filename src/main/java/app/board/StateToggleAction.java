/*
 * Wraps one write to a shared ValueHolder as an Action, and the write is chosen by the mode passed
 * at construction. Most modes store a fixed null, TRUE or FALSE. Modes 3, 14 and 17 flip a
 * Boolean, mode 13 alternates between the List and Grid view modes, and mode 23 replaces a string
 * with the result of ComposeScreens.extractHost on it. Every call returns Unit.
 */
package app.board;

import app.files.ViewMode;

import app.functions.Action;

import app.mail.ComposeScreens;

import app.state.ValueHolder;

import kotlin.Unit;

public final class StateToggleAction implements Action
{
    public final int mode;
    public final ValueHolder state;

    public StateToggleAction(ValueHolder state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (mode) {
            // Modes 0, 6, 8 and 12 clear the holder to null.
            case 0:
                state.setValue(null);
                break;
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                {
                    ValueHolder current = state;
                    // Unboxing expects the holder to contain a Boolean. A null value throws
                    // NullPointerException, and any other type throws ClassCastException.
                    current.setValue(!(Boolean) current.getValue());
                    break;
                }
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                state.setValue(Boolean.FALSE);
                break;
            case 6:
                state.setValue(null);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                {
                    ValueHolder current = state;
                    ViewMode value = (ViewMode) current.getValue();
                    ViewMode list = ViewMode.List;
                    // List switches to Grid. Grid, null or any other value switches to List.
                    current.setValue(value == list ? ViewMode.Grid : list);
                    break;
                }
            case 14:
                {
                    ValueHolder current = state;
                    current.setValue(!(Boolean) current.getValue());
                    break;
                }
            case 15:
                state.setValue(Boolean.TRUE);
                break;
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 17:
                {
                    ValueHolder current = state;
                    current.setValue(!(Boolean) current.getValue());
                    break;
                }
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                state.setValue(Boolean.FALSE);
                break;
            case 20:
                state.setValue(Boolean.TRUE);
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23:
                {
                    ValueHolder current = state;
                    // The holder must contain a String, which is replaced in place by the result
                    // of extractHost.
                    current.setValue(ComposeScreens.extractHost((String) current.getValue()));
                    break;
                }
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 25:
                state.setValue(Boolean.TRUE);
                break;
            case 26:
                state.setValue(Boolean.TRUE);
                break;
            case 27:
                state.setValue(Boolean.TRUE);
                break;
            case 28:
                state.setValue(Boolean.TRUE);
                break;
            // Any mode outside 0 to 28 stores TRUE, the same as mode 28.
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
