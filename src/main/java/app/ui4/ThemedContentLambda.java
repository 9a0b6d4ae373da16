/*
 * Carries one long value and one Object payload. On invoke with a Composer, it runs one of five
 * composable bodies chosen by kind: text through e9_2.d, a Function2 through f1_2.c, a q2.h0_2
 * through r2.j_2.a, a scaffold for a ThreadsOverviewActivity, or a box shaped by a packed size.
 * The long is used differently per kind: it is the third argument of e9_2.d, it passes straight
 * through for kinds 1 and 2, it goes into EventPillContent for kind 3, and it is split into two
 * numbers for kind 4.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.t0_2;

import app.calendar.EventPillContent;

import kotlin.jvm.functions.Function2;

import app.compose.content.e9_2;
import app.compose.content.h7_2;

import q1.u1_2;

import app.session2.f1_2;

import ru.pelrotra.talk.threadsoverview.ThreadsOverviewActivity;

import t2.i1_2;

public final class ThemedContentLambda implements Function2 {

    public final int kind;
    public final Object payload;
    public final long value;

    /**
     * This general constructor takes kind explicitly and is the only one that can build kinds 0
     * and 3. The other three constructors fix kind to 4, 1 and 2 according to their parameter
     * types.
     */
    public ThemedContentLambda(int kind, long value, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    public ThemedContentLambda(long value, Modifier modifier) {
        this.kind = 4;
        this.payload = modifier;
        this.value = value;
    }

    public ThemedContentLambda(long value, Function2 function2, int flags) {
        this.kind = 1;
        this.value = value;
        this.payload = function2;
    }

    public ThemedContentLambda(q2.h0_2 h0, long value, int flags) {
        this.kind = 2;
        this.payload = h0;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean shouldCompose;
        switch (this.kind) {
            case 0:
                String str = (String) this.payload;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only the low two bits decide here: 2 gives shouldCompose false, while 0, 1 and 3
                // give true. Bit 0 is passed to T separately.
                if ((intValue & 3) != 2) {
                    shouldCompose = true;
                } else {
                    shouldCompose = false;
                }
                if (((t2.p_2) composer).T(intValue & 1, shouldCompose)) {
                    // Only str and this.value carry captured data. The rest are literal nulls,
                    // zeros, false and the constant 262138.
                    e9_2.d(str, null, this.value, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (t2.p_2) composer, 0, 0, 262138);
                } else {
                    ((t2.p_2) composer).W();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                f1_2.c(this.value, function2, composer2, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 2:
                q2.h0_2 h0 = (q2.h0_2) this.payload;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                r2.j_2.a(h0, this.value, composer3, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ThreadsOverviewActivity threadsOverviewActivity = (ThreadsOverviewActivity) this.payload;
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                t2.p_2 activityComposer = (t2.p_2) composer4;
                if (activityComposer.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // SheetUtil.b(0, ...) runs before h7_2.a. Both content lambdas are wrapped
                    // with b3.k.c under fixed integer keys: the top bar receives the activity and
                    // 0, and the event pill receives the activity and this.value.
                    tq.SheetUtil.b(0, activityComposer);
                    h7_2.a(q1.d_2.y(), b3.k.c(1356871409, new ut.TopBarContent(threadsOverviewActivity, 0), activityComposer), null, null, null, 0, 0L, 0L, null, b3.k.c(1004202556, new EventPillContent(threadsOverviewActivity, this.value), activityComposer), activityComposer, 805306416, 508);
                } else {
                    activityComposer.W();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.payload;
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (((t2.p_2) composer5).T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The packed long is split by e5.h_2.b and e5.h_2.a into two numbers. These
                    // are handed to u1_2.n along with two zeros and 12.
                    long size = this.value;
                    // the packed value 9205357640488583168L marks an unspecified size
                    if (size != 9205357640488583168L) {
                        t2.p_2 composerImpl = (t2.p_2) composer5;
                        // Each branch starts with c0 using its own key and ends with p(false). The
                        // sized branch nests the g0 to p(true) node sequence between them.
                        composerImpl.c0(-1244013944);
                        Modifier sizedModifier = u1_2.n(modifier, e5.h_2.b(size), e5.h_2.a(size), 0.0F, 0.0F, 12);
                        // The policy comes from q1.l.d with h3.c_2.X and false, followed by the
                        // same keyed setter sequence used in PlaybackScreenLambda.
                        t0_2 measurePolicy = q1.l.d(h3.c_2.X, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        i1_2 localMap = composerImpl.l();
                        Modifier materializedModifier = h3.a_2.c(composerImpl, sizedModifier);
                        h4.f_2 factory = h4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.q0();
                        }
                        t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f);
                        t2.q_2.G(composerImpl, localMap, h4.g_2.e);
                        t2.q_2.y(composerImpl, hashCode, h4.g_2.g);
                        t2.q_2.C(composerImpl, h4.g_2.h);
                        t2.q_2.G(composerImpl, materializedModifier, h4.g_2.d);
                        // Here y1.a_2.b gets a null modifier and 1, because the caller's modifier,
                        // now sized, already sits on the enclosing node. The unsized branch
                        // instead passes the caller's modifier directly, with 0.
                        y1.a_2.b(0, 1, composerImpl, null);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        ((t2.p_2) composer5).c0(-1243644858);
                        y1.a_2.b(0, 0, (t2.p_2) composer5, modifier);
                        ((t2.p_2) composer5).p(false);
                    }
                } else {
                    ((t2.p_2) composer5).W();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
