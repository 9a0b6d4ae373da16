/*
 * Packs many small actions on one Compose state object into a single dm.a_2 type, with the id
 * chosen at construction deciding what a() does. Most ids write a fixed value (TRUE, FALSE, null
 * or AppMenuTab.Calendar) and return kotlin.Unit. One id flips the stored boolean, and one writes
 * the negation of AppScreensKt.isLockedOut. A few ids only read the value and return it, wrap it,
 * or run it.
 */
package app.screens;

import app.compose.ComposeContent;
import app.main.AppMenuTab;
import app.main.AppScreensKt;
import java.util.List;
import t2.n2;
import t2.u0_2;

public final class StateSetter implements dm.a_2 {
    public final int id;
    public final u0_2 state;

    public StateSetter(u0_2 mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        int i = this.id;
        u0_2 mutableState = this.state;
        // Ids outside 0 to 28, negative ones included, take the default branch and write FALSE.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Toggle: reads the current value and writes its negation, so TRUE becomes FALSE.
                // A null value throws NullPointerException, and a non-Boolean value throws
                // ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 6:
                // Getter cases return the state's value cast to the expected type instead of
                // kotlin.Unit.INSTANCE.
                return (ComposeContent) mutableState.getValue();
            case 7:
                // Wraps the stored one-argument callback in a new s1.g_2 on every call; the state
                // itself is not written.
                return new s1.g_2((dm.c_2) mutableState.getValue());
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 13:
                mutableState.setValue(AppMenuTab.Calendar);
                return kotlin.Unit.INSTANCE;
            case 14:
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 15:
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 16:
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 17:
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 18:
                // AppScreensKt.isLockedOut reads this same state before the write, and the
                // negation of its answer becomes the new value.
                mutableState.setValue(Boolean.valueOf(!AppScreensKt.isLockedOut(mutableState)));
                return kotlin.Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                // Same pattern as id 7, but the wrapper is a new t1.g_2.
                return new t1.g_2((dm.c_2) mutableState.getValue());
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                // Reads a zero-argument action from the state, runs it, and returns its result
                // cast to u1.x_2.
                return (u1.x_2) ((dm.a_2) mutableState.getValue()).a();
            case 25:
                n2 composeState = mutableState;
                // A null state returns null here instead of throwing; every other id calls a
                // method on the state and would throw NullPointerException.
                if (composeState != null) {
                    return (List) composeState.getValue();
                }
                return null;
            case 26:
                // The cast does not unbox, so a stored null is returned as null.
                return (Boolean) mutableState.getValue();
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
