/*
 * Draws the scroll-to-bottom button through ChatComponentsKt.scrollToBottomButton with the stored
 * session, enabled flag, action and modifier. Both kinds make the same call, with the flags, bit 0
 * set, passed through t2.q_2.J.
 */
package app.talk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class TalkSectionLambda implements Function2 {
    public final int kind;
    public final AuthSession state;
    public final boolean isEnabled;
    public final dm.a_2 callbackAction;
    public final Modifier modifier;
    public final int flags;

    /**
     * Argument order differs from field order: the first int is flags, the second is kind, and
     * isEnabled comes last.
     */
    public TalkSectionLambda(int i, int i10, Modifier modifier, AuthSession authSession, dm.a_2 action, boolean z) {
        this.kind = i10;
        this.state = authSession;
        this.isEnabled = z;
        this.callbackAction = action;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For flags 0 this passes 1 to t2.q_2.J; flags 1 stays 1.
                int changed = t2.q_2.J(this.flags | 1);
                ChatComponentsKt.scrollToBottomButton(this.state, this.isEnabled, this.callbackAction, this.modifier, composer, changed);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = t2.q_2.J(this.flags | 1);
                ChatComponentsKt.scrollToBottomButton(this.state, this.isEnabled, this.callbackAction, this.modifier, composer2, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
