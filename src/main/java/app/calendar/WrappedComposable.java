/*
 * Holds the arguments for one of five composables, chosen by which constructor built it, and calls
 * that composable when Compose invokes it. The constructors share the untyped slots content,
 * extra1 and extra2, plus enabled and flags, each storing different types. Invoke casts them back
 * by caseIndex. Because caseIndex is set only in the constructors, it is always 0 to 4.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.content.DatePickerHost;
import app.dispatch.ComposableLambda3;
import app.files.BrowserScreens;
import app.functions.Action;
import app.functions.ValueCallback2;
import app.runtime.ComposeHelpers;
import app.screens.TaskComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import support.TicketComponents;
import support.TicketStatus;

import java.util.List;

public final class WrappedComposable implements Function2 {
    /**
     * Slot types vary by constructor. For example, content is a CalendarEventItem in case 0, a
     * String in cases 2 and 3, and a ComposableLambda3 in case 4.
     */
    public final Object content;
    public final Object extra1;
    public final Object extra2;
    /**
     * Its meaning depends on the case: an extra EventRow argument in case 0, an int argument for
     * showActionsRow in case 2, and a base for the changed flags in cases 1, 3 and 4.
     */
    public final int flags;
    public final boolean enabled;
    public final int caseIndex;

    public WrappedComposable(CalendarEventItem calendarEvent, Action action, Modifier modifier, boolean z, int i2, int flagsValue) {
        this.caseIndex = 0;
        this.content = calendarEvent;
        this.extra1 = action;
        this.extra2 = modifier;
        this.enabled = z;
        this.flags = flagsValue;
    }

    /**
     * i is stored as flags and later ORed with 1, so 6 becomes 7 before updateChangedFlags.
     */
    public WrappedComposable(TicketStatus status, List list, boolean z, ValueCallback2 callback, int i) {
        this.caseIndex = 1;
        this.content = status;
        this.extra1 = list;
        this.enabled = z;
        this.extra2 = callback;
        this.flags = i;
    }

    public WrappedComposable(String str, int i, boolean z, Action action, ValueCallback2 callback, int i2) {
        this.caseIndex = 2;
        this.content = str;
        this.flags = i;
        this.enabled = z;
        this.extra1 = action;
        this.extra2 = callback;
    }

    public WrappedComposable(int i, Modifier modifier, Action action, String str, boolean z) {
        this.caseIndex = 3;
        this.content = str;
        this.enabled = z;
        this.extra1 = action;
        this.extra2 = modifier;
        this.flags = i;
    }

    public WrappedComposable(Action action, boolean z, Modifier modifier, ComposableLambda3 listAction, int i) {
        this.caseIndex = 4;
        this.extra1 = action;
        this.enabled = z;
        this.extra2 = modifier;
        this.content = listAction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch(this.caseIndex) {
            case 0: {
                CalendarEventItem event = (CalendarEventItem)this.content;
                Action action = (Action)this.extra1;
                Modifier modifier = (Modifier)this.extra2;
                Composer composer = (Composer) composerObj;

                ((Integer) intObj).getClass();
                int targetState = ComposeHelpers.updateChangedFlags( 1);

                // EventRow takes a Function0, so the stored action must implement that as well as
                // Action, or this cast throws ClassCastException.
                CalendarViews.EventRow(event, (kotlin.jvm.functions.Function0) action, modifier, this.enabled, composer, targetState, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                TicketStatus status = (TicketStatus)this.content;
                List list = (List)this.extra1;

                ValueCallback2 callback = (ValueCallback2)this.extra2;
                Composer composer = (Composer) composerObj;

                ((Integer) intObj).getClass();
                int targetState = ComposeHelpers.updateChangedFlags( this.flags | 1);

                TicketComponents.TicketGroupSection(status, list, this.enabled, callback, composer, targetState);
                return Unit.INSTANCE;
            }
            case 2: {
                String str = (String)this.content;
                Action action = (Action)this.extra1;
                ValueCallback2 callback = (ValueCallback2)this.extra2;
                Composer composer = (Composer) composerObj;

                ((Integer) intObj).getClass();
                // Unlike cases 1, 3 and 4, the seed here is a constant, since in this case flags
                // is already passed to showActionsRow as data.
                int targetState = ComposeHelpers.updateChangedFlags( 24577);

                BrowserScreens.showActionsRow(str, this.flags, this.enabled, action, callback, composer, targetState);
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String)this.content;
                Action action = (Action)this.extra1;
                Modifier modifier = (Modifier)this.extra2;
                Composer composer = (Composer) composerObj;

                int v = (Integer)intObj;

                int targetState = ComposeHelpers.updateChangedFlags( this.flags | 1);

                // emptyTasksState takes the flags first and the enabled flag last, which matches
                // neither the constructor's order nor the slots' order.
                TaskComponentsKt.emptyTasksState(targetState, composer, modifier, action, str, this.enabled);
                return Unit.INSTANCE;
            }
            // Only caseIndex 4 reaches here, because no constructor sets a value outside 0 to 4.
            default: {
                Action action = (Action)this.extra1;
                Modifier modifier = (Modifier)this.extra2;
                ComposableLambda3 listAction = (ComposableLambda3)this.content;
                Composer composer = (Composer) composerObj;

                int v = (Integer)intObj;
                int targetState = ComposeHelpers.updateChangedFlags( this.flags | 1);
                DatePickerHost.Content(action, this.enabled, modifier, listAction, composer, targetState);
                return Unit.INSTANCE;
            }
        }
    }
}
