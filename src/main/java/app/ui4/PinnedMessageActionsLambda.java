/*
 * Draws one of four pieces of content chosen by kind, all coloured with the same color. Three are
 * texts from the pinned_dismiss, unpin_message and pinned_go_to_message string resources, and one
 * is an icon described by pinned_message_options. invoke checks the composer flags, either draws
 * or calls W(), and always returns kotlin.Unit.INSTANCE.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.compose.content.e9_2;
import app.compose.content.z3_2;

import ru.torvanex.pelrotra.mobile.R;

public final class PinnedMessageActionsLambda implements Function2 {
    public final int kind;
    /**
     * Long colour value passed unchanged as the third argument of e9_2.d and the fourth of z3_2.b.
     */
    public final long color;

    /**
     * The color comes before the kind here, the reverse of the field order.
     */
    public PinnedMessageActionsLambda(long j, int i) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                t2.p_2 composerImpl = (t2.p_2) composer;
                // Drawing happens only when T returns true, given the lowest flag bit and whether
                // the two low bits differ from 2; otherwise W() is called. Every branch uses this
                // same test.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    e9_2.d(np.d_2.C(R.string.pinned_dismiss, composerImpl), null, this.color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.W();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                t2.p_2 composerImpl2 = (t2.p_2) composer2;
                if (composerImpl2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    e9_2.d(np.d_2.C(R.string.unpin_message, composerImpl2), null, this.color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262138);
                } else {
                    composerImpl2.W();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                t2.p_2 composerImpl3 = (t2.p_2) composer3;
                if (composerImpl3.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Kind 2 is the only icon: the vector from tr.o_2.m(), with the localized
                    // options string as its description.
                    z3_2.b(tr.o_2.m(), np.d_2.C(R.string.pinned_message_options, composerImpl3), null, this.color, composerImpl3, 0, 4);
                } else {
                    composerImpl3.W();
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, negatives included, draws the go-to-message text.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                t2.p_2 composerImpl4 = (t2.p_2) composer4;
                if (composerImpl4.T(intValue4 & 1, (intValue4 & 3) != 2)) {
                    e9_2.d(np.d_2.C(R.string.pinned_go_to_message, composerImpl4), null, this.color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 262138);
                } else {
                    composerImpl4.W();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
