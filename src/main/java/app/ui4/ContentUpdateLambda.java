/*
 * Binds a TextFieldHost, a chat item and a u0_2 state so that a later call with a Composer runs
 * one of seven host methods, picked by kind. Each branch passes the same item and state, plus
 * changedFlags with bit 0 set through t2.q_2.J. The only thing that differs between kinds is which
 * method is called.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import t2.u0_2;

public final class ContentUpdateLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final TextFieldHost receiver;
    public final pq.ChatItem item;
    /**
     * The state is never read or written here. It is only handed on to whichever method kind
     * selects.
     */
    public final u0_2 state;

    /**
     * The kind argument comes last. Values 0 to 5 map to c, i, k, s, v and h, and any other value
     * maps to e.
     */
    public ContentUpdateLambda(TextFieldHost textFieldHost, pq.ChatItem chatItem, u0_2 state, int changedFlags, int kind) {
        this.kind = kind;
        this.receiver = textFieldHost;
        this.changedFlags = changedFlags;
        this.item = chatItem;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The default branch takes every value outside 0 to 5. A negative or out-of-range kind
        // therefore calls e rather than failing.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, changedFlags 6 becomes 7 before the call, while a value that
                // already has bit 0 set is unchanged by the OR.
                int changed = t2.q_2.J(this.changedFlags | 1);
                this.receiver.c(this.item, this.state, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.i(this.item, this.state, composer2, changed2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.k(this.item, this.state, composer3, changed3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.s(this.item, this.state, composer4, changed4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.v(this.item, this.state, composer5, changed5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.h(this.item, this.state, composer6, changed6);
                break;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = t2.q_2.J(this.changedFlags | 1);
                this.receiver.e(this.item, this.state, composer7, changed7);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
