/*
 * Opens a picker seeded from a calendar event draft and routes the chosen value to the callback
 * through a SettingsChangeHandler. Kind 0 shows a DatePickerDialog for the draft's date, kind 1
 * shows a time picker for startTime, and any other kind shows one for endTime.
 */
package app.calendar;

import android.app.DatePickerDialog;
import android.content.Context;

import java.time.LocalDate;

public final class DatePickerAction implements dm.a_2 {
    public final int kind;
    public final CalendarEventDraft draft;
    public final dm.c_2 callback;
    public final Context context;

    public DatePickerAction(CalendarEventDraft calendarEventDraft, dm.c_2 valueCallback2, Context context, int i) {
        this.kind = i;
        this.draft = calendarEventDraft;
        this.callback = valueCallback2;
        this.context = context;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                CalendarEventDraft state = this.draft;
                LocalDate localDate = state.date;
                dm.c_2 onPicked = this.callback;
                // DatePickerDialog counts months from zero, so monthValue is lowered by one: a
                // draft in March (monthValue 3) opens on month index 2.
                new DatePickerDialog(this.context, new DateSetListener(2, new SettingsChangeHandler(state, onPicked)), localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth()).show();
                break;
            case 1:
                CalendarEventDraft state2 = this.draft;
                String str = state2.startTime;
                dm.c_2 valueCallback2 = this.callback;
                // The start and end time pickers differ only in the time string they pass and in
                // the first argument, 3 or 7, given to SettingsChangeHandler.
                EventScreensKt.showTimePicker(this.context, str, new SettingsChangeHandler(3, valueCallback2, state2));
                break;
            default:
                CalendarEventDraft state3 = this.draft;
                String str2 = state3.endTime;
                dm.c_2 valueCallback22 = this.callback;
                EventScreensKt.showTimePicker(this.context, str2, new SettingsChangeHandler(7, valueCallback22, state3));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
