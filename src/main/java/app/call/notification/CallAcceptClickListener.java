/*
 * Handles taps on the incoming-call screen. Each listener holds the CallNotificationActivity and a
 * mode fixed at construction. onClick either records the voice-only choice on the activity's
 * intent and asks the activity to accept the call, or closes the activity.
 */
package app.call.notification;

import android.util.Log;
import android.view.View;

import ru.pelrotra.talk.callnotification.CallNotificationActivity;

public final class CallAcceptClickListener implements View.OnClickListener {
    /**
     * Set per button when the listener is built; only 0 and 1 lead to accepting.
     */
    public final int mode;
    public final CallNotificationActivity activity;

    public CallAcceptClickListener(CallNotificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 accepts as voice only, mode 1 accepts with video, any other mode closes the screen.
    @Override
    public final void onClick(View view) {
        CallNotificationActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Log.d(CallNotificationActivity.TAG, "accept call (voice only)");
                // The extra goes onto the activity's own intent before acceptCall runs, so the
                // choice is already there when that call starts.
                activity.getIntent().putExtra("KEY_CALL_VOICE_ONLY", true);
                activity.acceptCall();
                return;
            case 1:
                Log.d(CallNotificationActivity.TAG, "accept call (with video)");
                activity.getIntent().putExtra("KEY_CALL_VOICE_ONLY", false);
                activity.acceptCall();
                return;
            default:
                String str = CallNotificationActivity.TAG;

                activity.finish();
                return;
        }
    }
}
