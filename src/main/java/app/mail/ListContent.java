/*
 * Replays a ComposeScreens.CreateEventDialog call as a two-argument function: invoke casts its
 * first argument to Composer, passes the stored visibility and enabled flags, option list, title,
 * subtitle, dismiss callback and submit callback, and returns Unit. Both switch branches make the
 * same call with t2.q_2.J(1), so variant does not change the result.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    public final int variant;

    /**
     * Stored by reference, so the dialog sees any later change to this list on the next invoke.
     */
    public final List options;

    public final String title;

    public final String subtitle;

    public final boolean enabled;

    public final dm.a_2 onDismiss;

    public final dm.h_2 onSubmit;

    public final boolean visible;

    public ListContent(boolean visible, List options, String title, String subtitle, boolean enabled, dm.a_2 onDismiss, dm.h_2 onSubmit, int changed, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.options = options;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposeScreens.CreateEventDialog(this.visible, this.options, this.title, this.subtitle, this.enabled, this.onDismiss, this.onSubmit, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            default:
                ComposeScreens.CreateEventDialog(this.visible, this.options, this.title, this.subtitle, this.enabled, this.onDismiss, this.onSubmit, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
        }
    }
}
