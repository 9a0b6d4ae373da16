/*
 * Click action that sets a shared state value to true and then opens another screen from the given
 * Activity. Kind 0 opens ServerSelectionActivity to add another account; every other kind opens
 * SettingsActivity.
 */
package app.ui7;

import android.app.Activity;
import android.content.Intent;

import dm.a_2;
import kotlin.Unit;
import t2.d1_2;

import ru.pelrotra.talk.account.ServerSelectionActivity;
import ru.pelrotra.talk.settings.SettingsActivity;

public final class ActivityLauncher implements a_2 {
    public final int kind;
    public final d1_2 state;
    public final Activity activity;

    /**
     * Only the state, the activity and the kind are kept; callParams is not stored.
     */
    public ActivityLauncher(d1_2 mutableValue, CallParams callParams, Activity activity, int i) {
        this.kind = i;
        this.state = mutableValue;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The state is set before the activity starts, in both branches.
                this.state.setValue(Boolean.TRUE);
                Activity activity = this.activity;
                Intent intent = new Intent(activity, ServerSelectionActivity.class);
                // This extra tells the server selection screen the request is for an additional
                // account, not the first login.
                intent.putExtra("ADD_ADDITIONAL_ACCOUNT", true);
                activity.startActivity(intent);
                return unit;
            default:
                this.state.setValue(Boolean.TRUE);
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, SettingsActivity.class));
                return unit;
        }
    }
}
