/*
 * Runs one of three composable bodies for a TextFieldHost. Kinds 0 and 1 delegate to the host's g
 * and n. Kind 2 builds a row inline, with a z3_2.b call given the string "play" and an h5.j_2.a
 * element whose callback is a remembered CallbackDispatcher. The one-argument constructor always
 * yields kind 2.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.compose.content.z3_2;

import q1.p1_2;
import q1.q1_2;
import q1.u1_2;

import t2.i1_2;

public final class PlaybackScreenLambda implements Function2 {

    public final int kind;
    public final TextFieldHost owner;

    public PlaybackScreenLambda(TextFieldHost textFieldHost) {
        this.kind = 2;
        this.owner = textFieldHost;
    }

    public PlaybackScreenLambda(TextFieldHost textFieldHost, int flags, int kind) {
        this.kind = kind;
        this.owner = textFieldHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                this.owner.g(t2.q_2.J(1), composer);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.owner.n(t2.q_2.J(1), composer2);
                break;
            default:
                t2.p_2 composer3 = (t2.p_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The incoming int is split into bit 0 and a test of the low two bits. For
                // example, 2 gives T(0, false) and 3 gives T(1, true).
                if (composer3.T(intValue & 1, (intValue & 3) != 2)) {
                    // The row policy comes from p1_2.a with q1.h_2.a and h3.c_2.k0, computed
                    // before the node sequence starts.
                    q1_2 rowPolicy = p1_2.a(q1.h_2.a, h3.c_2.k0, composer3, 48);
                    int hashCode = Long.hashCode(composer3.T);
                    i1_2 localMap = composer3.l();
                    Modifier materializedModifier = h3.a_2.c(composer3, h3.o_2.s);
                    h4.f_2 factory = h4.g_2.b;
                    composer3.g0();
                    // The branch on composer.S picks k(factory) when it is true and q0 otherwise.
                    // The G, y and C calls that follow use the h4.g_2 keys f, e, g, h and d in
                    // that order, and p(true) closes the sequence after the children.
                    if (composer3.S) {
                        composer3.k(factory);
                    } else {
                        composer3.q0();
                    }
                    t2.q_2.G(composer3, rowPolicy, h4.g_2.f);
                    t2.q_2.G(composer3, localMap, h4.g_2.e);
                    t2.q_2.y(composer3, hashCode, h4.g_2.g);
                    t2.q_2.C(composer3, h4.g_2.h);
                    t2.q_2.G(composer3, materializedModifier, h4.g_2.d);
                    z3_2.b(zg.m_2.r(), "play", u1_2.p(h3.o_2.s, 24), 0L, composer3, 432, 8);
                    TextFieldHost host = this.owner;
                    // A new dispatcher is built and stored with n0 only when hostChanged is true
                    // or Q returned t2.l.a. Otherwise the stored instance is reused, so the
                    // callback object stays the same across calls.
                    boolean hostChanged = composer3.h(host);
                    Object remembered = composer3.Q();
                    if (hostChanged || remembered == t2.l.a) {
                        remembered = new app.ui2.CallbackDispatcher(5, host);
                        composer3.n0(remembered);
                    }
                    // The remembered value is cast to dm.c_2, so a CallbackDispatcher built with
                    // kind 5 has to be of that type.
                    h5.j_2.a((dm.c_2) remembered, u1_2.h(u1_2.t(h3.o_2.s, 180), 80), null, composer3, 48, 4);
                    composer3.p(true);
                } else {
                    composer3.W();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
