/*
 * Draws the participants sheet through ChatComponentsKt.participantsSheet, passing the stored
 * enabled flag, session, list, second flag and click action. Both kinds make the same call, so
 * kind only tells instances apart.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class ListSectionLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final AuthSession state;
    public final List items;
    public final boolean flag;
    public final dm.a_2 onClick;
    /**
     * Not a list position: it is used only as the int that goes through t2.q_2.J with bit 0 set.
     */
    public final int index;

    /**
     * The last argument is kind and the one before it is index.
     */
    public ListSectionLambda(boolean z, AuthSession authSession, List list, boolean z10, dm.a_2 action, int i, int i10) {
        this.kind = i10;
        this.enabled = z;
        this.state = authSession;
        this.items = list;
        this.flag = z10;
        this.onClick = action;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, index 2 becomes 3 before t2.q_2.J, and index 3 stays 3.
                int i = t2.q_2.J(this.index | 1);
                ChatComponentsKt.participantsSheet(this.enabled, this.state, this.items, this.flag, this.onClick, composer, i);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i10 = t2.q_2.J(this.index | 1);
                ChatComponentsKt.participantsSheet(this.enabled, this.state, this.items, this.flag, this.onClick, composer2, i10);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
