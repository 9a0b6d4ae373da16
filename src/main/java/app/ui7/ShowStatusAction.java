/*
 * Action that sets the state to TRUE and then, if the status state holds a Status, builds a
 * fragment holding it. Kind 0 builds an ItemKeyGetter and any other kind a
 * CreateTemplateFolderAction. Both receive the status in a Bundle under currentStatus through S,
 * and are passed to W with activity.u() and the tag fragment_set_status. With no status, only a
 * warning is logged under CallParams.TAG.
 */
package app.ui7;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import ru.pelrotra.talk.models.json.status.Status;

public final class ShowStatusAction implements dm.a_2 {
    public final int kind;
    public final Activity activity;
    public final t2.d1_2 state;
    public final t2.u0_2 status;

    public ShowStatusAction(t2.d1_2 state, CallParams navigator, t2.u0_2 status, Activity activity, int kind) {
        this.kind = kind;
        this.state = state;
        this.status = status;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The state becomes TRUE before the null check, so it changes even when no
                // fragment is built.
                this.state.setValue(Boolean.TRUE);
                Status status = (Status) this.status.getValue();
                // The activity must also be an f7.x_2; this cast comes before the null check, so
                // it throws ClassCastException even when status is null.
                f7.x_2 activity = (f7.x_2) this.activity;
                if (status != null) {
                    String tag = ItemKeyGetter.TAG;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("currentStatus", status);
                    ItemKeyGetter itemKeyGetter = new ItemKeyGetter();
                    itemKeyGetter.S(bundle);
                    itemKeyGetter.W(activity.u(), "fragment_set_status");
                } else {
                    Log.w(CallParams.TAG, "status was null");
                }
                return kotlin.Unit.INSTANCE;

            // Any kind other than 0, including the 1 that DelegatingLambda passes, runs this
            // branch.
            default:
                this.state.setValue(Boolean.TRUE);
                Status status2 = (Status) this.status.getValue();
                f7.x_2 activity2 = (f7.x_2) this.activity;
                if (status2 != null) {
                    String tag2 = CreateTemplateFolderAction.TAG;
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("currentStatus", status2);
                    CreateTemplateFolderAction createTemplateFolderAction = new CreateTemplateFolderAction();
                    createTemplateFolderAction.S(bundle2);
                    createTemplateFolderAction.W(activity2.u(), "fragment_set_status");
                } else {
                    Log.w(CallParams.TAG, "status was null");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
