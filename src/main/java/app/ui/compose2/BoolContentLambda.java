/*
 * Adapts a stored SwipeDismiss call to the two-argument Function2 form. invoke casts its first
 * argument to Composer, unboxes the second as an Integer, and passes the saved flag and action
 * with number's lowest bit set, so number 4 becomes 5. Both switch branches make the same call, so
 * variant does not change the outcome.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import runtime.ComposeHelpers;

public final class BoolContentLambda implements Function2 {
    public final int variant;
    public final Action action;
    public final boolean flag;
    public final int number;

    public BoolContentLambda(boolean z, Action action, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.action = action;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                SwipeDismissKt.SwipeDismiss(this.flag, this.action, (Composer) obj, ComposeHelpers.mergeFlags(this.number | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SwipeDismissKt.SwipeDismiss(this.flag, this.action, (Composer) obj, ComposeHelpers.mergeFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
