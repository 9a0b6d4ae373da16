/*
 * On dialog dismissal runs the action the state holds at that moment, so later updates take
 * effect; a null value throws NullPointerException.
 */
package app.calendar;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final t2.u0_2 dismissAction;

    public DismissCallbackListener(t2.u0_2 dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((dm.a_2) this.dismissAction.getValue()).a();
    }
}
