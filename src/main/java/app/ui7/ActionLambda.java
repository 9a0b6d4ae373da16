/*
 * Compose lambda that renders one of two bottom action bars: kind 0 calls
 * EmptySlots.bottomActions, any other kind calls ActionButtons.show. Both get the same inputs, the
 * first action, then the second action, then the flag, all fixed when the lambda is built.
 */
package app.ui7;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dm.a_2;
import qv.ActionButtons;
import t2.q_2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final a_2 first;
    public final a_2 second;
    public final boolean flag;

    /**
     * Always builds kind 0, so invoking it renders EmptySlots.bottomActions; the trailing int is
     * not stored.
     */
    public ActionLambda(a_2 action, a_2 action2, boolean z, int i) {
        this.kind = 0;
        this.first = action;
        this.second = action2;
        this.flag = z;
    }

    /**
     * Here the last int picks the branch, e.g. 1 routes to ActionButtons.show.
     */
    public ActionLambda(boolean z, a_2 action, a_2 action2, int i, int i1) {
        this.kind = i1;
        this.flag = z;
        this.first = action;
        this.second = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        a_2 action = this.second;
        a_2 action2 = this.first;
        boolean z = this.flag;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Fields are read into locals under swapped names, so both calls still receive first
        // before second.
        switch (i) {
            case 0:
                EmptySlots.bottomActions(q_2.J(1), composer, action2, action, z);
                break;
            default:
                ActionButtons.show(q_2.J(1), composer, action2, action, z);
                break;
        }
        return Unit.INSTANCE;
    }
}
