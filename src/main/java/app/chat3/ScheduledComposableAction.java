/*
 * Function2 that takes a Composer and an Integer and re-runs one of two ScheduledMessagesActivity
 * composables with the stored enabled flag: kind 0 calls LoadingState and any other kind calls
 * EmptyState. The incoming Integer is not forwarded; t2.q_2.J(1) is passed in its place.
 */
package app.chat3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledComposableAction implements Function2 {

    public final ScheduledMessagesActivity activity;
    public final int kind;
    public final boolean enabled;

    public ScheduledComposableAction(ScheduledMessagesActivity scheduledMessagesActivity, boolean z, int changed, int i2) {
        this.kind = i2;
        this.activity = scheduledMessagesActivity;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // obj must be a Composer, and obj2 is cast to Integer and dereferenced only as
                    // a check, so a null or non-Integer second argument throws before the
                    // composable runs.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    this.activity.LoadingState(this.enabled, composer, t2.q_2.J(1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    this.activity.EmptyState(this.enabled, composer2, t2.q_2.J(1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
