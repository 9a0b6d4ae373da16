/*
 * Compose content lambda that renders MailTextUtils.DiagnoseScreen from the state, flags, status
 * and two callbacks captured at construction. Each invoke passes these through unchanged.
 */
package app.ui.diagnose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.n2;
import t2.q_2;

public final class DiagnoseContentLambda implements Function2 {
    public final n2 composeState;
    public final boolean first;
    public final boolean second;
    public final EmojiPageView status;
    public final dm.a_2 onRetry;
    public final dm.a_2 onCancel;
    public final boolean flag1;
    public final boolean flag2;

    /**
     * The trailing int is accepted but not stored, so it has no effect on rendering.
     */
    public DiagnoseContentLambda(n2 composeState, boolean z, boolean z2, EmojiPageView emojiPageView, dm.a_2 action, dm.a_2 action2, boolean z3, boolean z4, int i) {
        this.composeState = composeState;
        this.first = z;
        this.second = z2;
        this.status = emojiPageView;
        this.onRetry = action;
        this.onCancel = action2;
        this.flag1 = z3;
        this.flag2 = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only checked for null above, and the value from q_2.J(1)
        // is handed on instead, so every call passes the same flags.
        int changedFlags = q_2.J(1);
        MailTextUtils.DiagnoseScreen(this.composeState, this.first, this.second, this.status, this.onRetry, this.onCancel, this.flag1, this.flag2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
