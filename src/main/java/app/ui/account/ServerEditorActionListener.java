/*
 * Calls ServerSelectionActivity.submitServerUrl when the keyboard's done action fires on the
 * attached text field.
 */
package app.ui.account;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.pelrotra.talk.account.ServerSelectionActivity;

public final class ServerEditorActionListener implements TextView.OnEditorActionListener {
    public final ServerSelectionActivity activity;

    public ServerEditorActionListener(ServerSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = ServerSelectionActivity.INIT_MARKER;
        // 6 is the IME "done" action
        if (actionId == 6) {
            this.activity.submitServerUrl();
        }
        // Returning false leaves the event unconsumed, so the framework's default handling for the
        // action still runs.
        return false;
    }
}
