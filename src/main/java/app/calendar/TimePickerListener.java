/*
 * Turns the hour and minute picked in a time picker dialog into an HH:mm string and passes it to
 * onPick.
 */
package app.calendar;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.functions.ValueCallback2;

import java.util.Arrays;

/**
 * TimePickerListener implementation for calendar event time selection.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final ValueCallback2 onPick;

    public TimePickerListener(ValueCallback2 callback) {
        this.onPick = callback;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // %02d pads each value to two digits, so hour 9 and minute 5 give "09:05". The default
        // locale is used.
        String timeString = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        this.onPick.invoke(timeString);
    }
}
