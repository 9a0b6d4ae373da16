/*
 * Adds or removes a reminder on an event draft and hands onUpdate a copy whose only new argument
 * is the reminders list. Kind 0 appends index and sorts the result; any other kind takes index
 * out.
 */
package app.calendar;

import app.collections.CollectionUtils;
import kotlin.Unit;
import app.functions.Action;
import app.functions.ValueCallback2;

import java.util.List;

public final class StateUpdateAction implements Action {
    public final ValueCallback2 onUpdate;
    public final CalendarEventDraft state;
    public final int index;
    public final int kind;

    public StateUpdateAction(ValueCallback2 onUpdate, CalendarEventDraft state, int index, int kind) {
        this.kind = kind;
        this.onUpdate = onUpdate;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                CalendarEventDraft draft = state;
                // Sorting after appending places the new reminder in order among the existing ones
                // instead of leaving it at the end.
                List newReminders = CollectionUtils.sorted(CollectionUtils.plus(draft.reminders, index));
                onUpdate.invoke(CalendarEventDraft.copy(draft, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, newReminders, null, null, 983039));
                return Unit.INSTANCE;
            }

            default: {
                CalendarEventDraft d = state;
                // Only a new list goes into the copy. The draft held in state serves as the source
                // for copy and is not changed in place here.
                List newReminders = CollectionUtils.minus(d.reminders, index);
                onUpdate.invoke(CalendarEventDraft.copy(d, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, newReminders, null, null, 983039));
                return Unit.INSTANCE;
            }
        }
    }
}
