/*
 * Replays a ChatComponentsKt.filterSheet call from the captured enabled flag, filter and two
 * callbacks when invoked with a Composer as the first argument. Every variant takes the same path
 * and J is always given the constant 1, so the changed value passed to the constructor does not
 * reach the call.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FilterBarLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final ConversationFilter filter;
    public final dm.a_2 onDismiss;
    public final dm.c_2 onSelect;

    public FilterBarLambda(boolean enabled, ConversationFilter filter, dm.a_2 onDismiss, dm.c_2 onSelect, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.filter = filter;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Case 1 falls into default, so any variant other than 0, negatives included, runs the
        // same call as case 0.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o;
                int changedFlags2 = t2.q_2.J(1);
                ChatComponentsKt.filterSheet(
                        this.enabled,
                        this.filter,
                        this.onDismiss,
                        this.onSelect,
                        composer,
                        changedFlags2
                );
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            default:
                Composer composer = (Composer) o;
                int changedFlags2 = t2.q_2.J(1);
                ChatComponentsKt.filterSheet(
                        this.enabled,
                        this.filter,
                        this.onDismiss,
                        this.onSelect,
                        composer,
                        changedFlags2
                );
                return kotlin.Unit.INSTANCE;
        }
    }
}
