package app.calendar;

import android.app.DatePickerDialog;
import android.app.Dialog;

public final class DatePickerDisposable implements t2.f0_2 {
    public final DatePickerDialog dialog;

    public DatePickerDisposable(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    /** Clears the dismiss listener so it does not fire, then dismisses the dialog. */
    @Override
    public final void dispose() {
        Dialog dialog = this.dialog;
        // Swapping these two lines would fire the dismiss listener during disposal.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }
}
