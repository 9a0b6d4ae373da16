/*
 * Wraps a later call into TextFieldHost as a two-argument function that receives a Composer and an
 * Integer. The kind field picks whether it calls q or d on the stored receiver, and both calls
 * pass the stored chat item and the stored flags with bit 0 set.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentRecomposeLambda implements Function2 {

    public final int kind;
    public final TextFieldHost receiver;
    public final pq.ChatItem item;
    public final int flags;

    public ComponentRecomposeLambda(TextFieldHost receiver, pq.ChatItem item, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects q, and every other kind value falls through to d, so any nonzero kind
        // behaves like 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before t2.q_2.J, so flags 4 becomes 5 before the call.
                int changed = t2.q_2.J(this.flags | 1);
                this.receiver.q(this.item, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = t2.q_2.J(this.flags | 1);
                this.receiver.d(this.item, composer2, changed2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
