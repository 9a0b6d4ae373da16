/*
 * Handles a click on one audio option of a CallDialog: route 0 selects Bluetooth, route 1 the
 * speaker phone and any other value the earpiece. The choice goes to the dialog's activity, used
 * as a CallActivity, and the dialog is then dismissed.
 */
package app.ui7;

import android.view.View;

import audio.AudioDevice;

import ru.pelrotra.talk.activities.CallActivity;

public final class AudioRouteClickListener implements android.view.View.OnClickListener {
    public final int route;
    public final CallDialog dialog;

    public AudioRouteClickListener(CallDialog dialog, int route) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.route) {
            case 0:
                // The cast on the next line throws ClassCastException if the dialog's activity is
                // not a CallActivity.
                CallDialog dialog = this.dialog;
                ((CallActivity) dialog.activity).selectAudioDevice(AudioDevice.BLUETOOTH);
                dialog.dismiss();
                return;

            case 1:
                CallDialog dialog2 = this.dialog;
                ((CallActivity) dialog2.activity).selectAudioDevice(AudioDevice.SPEAKER_PHONE);
                dialog2.dismiss();
                return;

            // Any route other than 0 or 1, negative values included, selects the earpiece.
            default:
                CallDialog dialog3 = this.dialog;
                ((CallActivity) dialog3.activity).selectAudioDevice(AudioDevice.EARPIECE);
                dialog3.dismiss();
                return;
        }
    }
}
