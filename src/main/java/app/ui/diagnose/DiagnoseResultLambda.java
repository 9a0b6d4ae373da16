/*
 * Builds the diagnose test-results view in Compose at two levels, chosen by kind. Kind 0 opens a
 * surface through m8_2.a. Its shape is read through composerImpl.j(m7_2.a), and its content wraps
 * a kind 1 copy of this lambda with the same captured fields. Kind 1 lays out a column holding the
 * nc_test_results title, a weighted scrolling box with an optional push-notification note and the
 * message, an element built from the value 16, and ResultActions, which is fed the action, message
 * and context.
 */
package app.ui.diagnose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.content.e9_2;
import app.compose.content.l7_2;
import app.compose.content.m7_2;
import app.compose.content.m8_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;

import q1.a1_2;
import q1.r_2;
import q1.s_2;
import q1.u1_2;

import ru.torvanex.pelrotra.mobile.R;

import t2.i1_2;
import t2.p_2;
import t2.q_2;

public final class DiagnoseResultLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 for the outer surface, any other value for the inner
     * content.
     */
    public final int kind;
    public final dm.a_2 action;
    public final String message;
    public final Context context;
    public final EmojiPageView status;

    public DiagnoseResultLambda(dm.a_2 action, String message, Context context, EmojiPageView status, int i) {
        this.kind = i;
        this.action = action;
        this.message = message;
        this.context = context;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // shouldCompose is false only when the low two bits equal 2. For example,
                    // changed 6 (binary 110) gives 2 and so false, while 5 gives 1 and so true. T
                    // combines this with bit 0 to decide whether the body runs; otherwise W is
                    // called instead.
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.T(changedBit, shouldCompose)) {
                        x1.d_2 shape = ((l7_2) composerImpl.j(m7_2.a)).c;
                        // Surface holding the content built by kind 1
                        m8_2.a(q1.d_2.t(u1_2.x(h3.o_2.s, 3), 16), shape, 0L, 0L, 8, 0.0F,
                                b3.k.c(1446002284, new DiagnoseResultLambda(action, message, context, status, 1), composerImpl),
                                composerImpl, 12607494, 108);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.T(changedBit, shouldCompose)) {
                        float padding = 16;
                        h3.o_2 companion = h3.o_2.s;
                        Modifier modifier = q1.d_2.t(companion, padding);
                        q1.e_2 arrangement = q1.h_2.c;
                        h3.h_2 alignment = h3.c_2.m0;
                        s_2 columnPolicy = r_2.a(arrangement, alignment, composerImpl, 0);
                        // Each layout node below follows one sequence: hash composerImpl.T, read
                        // the current locals, merge the modifier, start the node with g0, then
                        // apply the policy, locals, hash, child setter and modifier.
                        int hash = Long.hashCode(composerImpl.T);
                        i1_2 locals = composerImpl.l();
                        Modifier merged = h3.a_2.c(composerImpl, modifier);
                        h4.h_2.f.getClass();
                        h4.f_2 factory = h4.g_2.b;
                        composerImpl.g0();
                        // While S is true, a new node is created from the factory; otherwise q0 is
                        // called on the node already in place.
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.q0();
                        }
                        h4.e_2 setPolicy = h4.g_2.f;
                        q_2.G(composerImpl, columnPolicy, setPolicy);
                        h4.e_2 setLocals = h4.g_2.e;
                        q_2.G(composerImpl, locals, setLocals);
                        Integer hashKey = hash;
                        h4.e_2 setHash = h4.g_2.g;
                        q_2.y(composerImpl, hashKey, setHash);
                        h4.d_2 setChild = h4.g_2.h;
                        q_2.C(composerImpl, setChild);
                        h4.e_2 setModifier = h4.g_2.d;
                        q_2.G(composerImpl, merged, setModifier);
                        // Title text from nc_test_results, styled with the h field of the pa_2
                        // value read through qa_2.a.
                        e9_2.d(np.d_2.C(R.string.nc_test_results, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, ((pa_2) composerImpl.j(qa_2.a)).h, composerImpl, 0, 0, 131070);
                        Modifier fillWidth = u1_2.f(companion, 1.0F);
                        if (!(1.0F > 0.0)) {
                            r1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Scrollable box taking the remaining height
                        Modifier scrollable = k1.o_2.s(fillWidth.then(new a1_2(1.0F, false)), k1.o_2.r(composerImpl), true);
                        t0_2 boxPolicy = q1.l.d(h3.c_2.s, false);
                        int boxHash = Long.hashCode(composerImpl.T);
                        i1_2 boxLocals = composerImpl.l();
                        Modifier boxMerged = h3.a_2.c(composerImpl, scrollable);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.q0();
                        }
                        q_2.G(composerImpl, boxPolicy, setPolicy);
                        q_2.G(composerImpl, boxLocals, setLocals);
                        // Receives the same hash, setHash, composer and setChild values that the
                        // outer column handed separately to q_2.y and q_2.C.
                        i2.e_2.q(boxHash, composerImpl, setHash, composerImpl, setChild);
                        q_2.G(composerImpl, boxMerged, setModifier);
                        float topPadding = 12;
                        // The inner column's modifier is built from topPadding 12 in the second
                        // position of q1.d_2.x. The message text later gets a modifier built the
                        // same way.
                        Modifier topPadded = q1.d_2.x(companion, 0.0F, topPadding, 0.0F, 0.0F, 13);
                        s_2 innerPolicy = r_2.a(arrangement, alignment, composerImpl, 0);
                        int innerHash = Long.hashCode(composerImpl.T);
                        i1_2 innerLocals = composerImpl.l();
                        Modifier innerMerged = h3.a_2.c(composerImpl, topPadded);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.q0();
                        }
                        q_2.G(composerImpl, innerPolicy, setPolicy);
                        q_2.G(composerImpl, innerLocals, setLocals);
                        i2.e_2.q(innerHash, composerImpl, setHash, composerImpl, setChild);
                        q_2.G(composerImpl, innerMerged, setModifier);
                        // Only an ActionType status adds the push-notification note in
                        // colorPrimary. c0 opens a group with a different key in each branch and
                        // p(false) closes it, so either branch leaves the groups balanced.
                        if (status instanceof ActionType) {
                            composerImpl.c0(-1477231765);
                            e9_2.d(np.d_2.C(R.string.nc_push_notification_message, composerImpl), null,
                                    k0.k.g(R.color.colorPrimary, composerImpl), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, composerImpl, 0, 0, 262138);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(-1476961724);
                            composerImpl.p(false);
                        }
                        Modifier messagePadded = q1.d_2.x(companion, 0.0F, topPadding, 0.0F, 0.0F, 13);
                        String text = message;
                        // The message gets the top-padded modifier and flag 48, and the same
                        // string later goes to ResultActions.
                        e9_2.d(text, messagePadded, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140);
                        // The three p(true) calls close the three nodes in reverse order: this one
                        // closes the inner column, the next the scrolling box, and the last the
                        // outer column, after the spacer and the actions are added.
                        composerImpl.p(true);
                        composerImpl.p(true);
                        // q1.d_2.e adds a child to the outer column, between the box and the
                        // actions, using a u1_2.h modifier built from the value 16.
                        q1.d_2.e(composerImpl, u1_2.h(companion, padding));
                        MailTextUtils.ResultActions(action, text, context, composerImpl, 0);
                        composerImpl.p(true);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
