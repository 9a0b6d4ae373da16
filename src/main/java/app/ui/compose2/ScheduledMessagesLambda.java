/*
 * Holds arguments for one of two screens and replays them when Compose invokes it. Variant 0 draws
 * PromoComposables.PromoBanner, and every other variant calls ScheduledMessagesScreen on a stored
 * ScheduledMessagesActivity. The generic first to fifth and last slots hold Strings and a Modifier
 * in variant 0 but the activity and Actions otherwise. invoke must therefore cast them to match
 * the constructor that set variant.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import runtime.ComposeHelpers;

public final class ScheduledMessagesLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Action primaryAction;
    public final Action secondaryAction;
    public final boolean flag;
    public final Object last;

    /**
     * Variant 1. The final int is not stored, and invoke passes mergeFlags(25009) instead. Actions
     * three to five go to second, third and fourth; actions six and seven go to fifth and last.
     */
    public ScheduledMessagesLambda(ScheduledMessagesActivity scheduledMessagesActivity, String str, Action action, Action action2, Action action3, Action action4, Action action5, boolean z, Action action6, Action action7, int i) {
        this.variant = 1;
        this.first = scheduledMessagesActivity;
        this.text = str;
        this.primaryAction = action;
        this.secondaryAction = action2;
        this.second = action3;
        this.third = action4;
        this.fourth = action5;
        this.flag = z;
        this.fifth = action6;
        this.last = action7;
    }

    /**
     * Variant 0. str becomes text and str2 to str6 fill first through fifth in order, so
     * PromoBanner receives them in the constructor's order; the trailing int is dropped.
     */
    public ScheduledMessagesLambda(String str, String str2, String str3, String str4, String str5, String str6, Action action, Action action2, boolean z, Modifier modifier, int i) {
        this.variant = 0;
        this.text = str;
        this.first = str2;
        this.second = str3;
        this.third = str4;
        this.fourth = str5;
        this.fifth = str6;
        this.primaryAction = action;
        this.secondaryAction = action2;
        this.flag = z;
        this.last = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                String str5 = (String) this.fifth;
                Modifier modifier = (Modifier) this.last;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A fixed flags value; no stored int feeds this call.
                int flags = ComposeHelpers.mergeFlags(1);
                PromoComposables.PromoBanner(this.text, str, str2, str3, str4, str5, this.primaryAction, this.secondaryAction, this.flag, modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                // Reached for any variant other than 0, with the slots cast as the activity-taking
                // constructor filled them.
                ScheduledMessagesActivity scheduledMessagesActivity = (ScheduledMessagesActivity) this.first;
                Action action = (Action) this.second;
                Action action2 = (Action) this.third;
                Action action3 = (Action) this.fourth;
                Action action4 = (Action) this.fifth;
                Action action5 = (Action) this.last;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultFlags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                // Arguments come back in the constructor's order: text, the two named actions, the
                // three from second to fourth, flag, then fifth and last.
                scheduledMessagesActivity.ScheduledMessagesScreen(this.text, this.primaryAction, this.secondaryAction, action, action2, action3, this.flag, action4, action5, composer2, ComposeHelpers.mergeFlags(25009));
                return Unit.INSTANCE;
        }
    }
}
