/*
 * Returns a starting value chosen by kind. Most kinds pass false, null, an empty list or an empty
 * string to t2.q_2.A and return its result. A few kinds instead return null, an e5.j_2 built from
 * 0, or a value built from a fixed number.
 */
package app.main;

import t2.o2_2;

public final class DefaultValueProvider implements dm.a_2 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    /**
     * With kind 14, a() always throws. It first reports the message through t2.r_2.b and then
     * throws ac.e_2, so no value is ever returned for that kind.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return t2.q_2.A(Boolean.FALSE);
            case 1:
                return t2.q_2.A(null);
            case 2:
                return t2.q_2.A(null);
            case 3:
                return t2.q_2.A(kotlin.collections.CollectionsKt.emptyList());
            case 4:
                return t2.q_2.A(Boolean.FALSE);
            case 5:
                return t2.q_2.A(Boolean.FALSE);
            case 6:
                return t2.q_2.A(Boolean.FALSE);
            case 7:
                return t2.q_2.A(Boolean.FALSE);
            case 8:
                return t2.q_2.A("");
            case 9:
                return t2.q_2.A("");
            case 10:
                return t2.q_2.A("");
            case 11:
                return t2.q_2.A(Boolean.FALSE);
            case 12:
                return t2.q_2.A(Boolean.FALSE);
            case 13:
                return t2.q_2.A(null);
            case 14:
                t2.r_2.b("Unexpected call to default provider");
                throw new ac.e_2(13);
            // Kinds 15 and 17 return plain null rather than a value passed through t2.q_2.A.
            case 15: {
                androidx.compose.runtime.ProvidableCompositionLocal defaultLocal = w9.a_2.a;
                return null;
            }
            case 16:
                return o3.o0_2.o0_2(o3.x_2.c(1308617531));
            case 17: {
                androidx.compose.runtime.ProvidableCompositionLocal textLocal = y1.m_2.a;
                return null;
            }
            case 18:
                return new e5.j_2(0L);
            case 19:
                return new e5.j_2(0L);
            case 20:
                return t2.q_2.A(Boolean.FALSE);
            case 21:
                return t2.q_2.A(Boolean.FALSE);
            case 22:
                return t2.q_2.A("");
            // Any kind not listed, such as 23 or -1, ends up here and behaves like kind 22,
            // passing an empty string.
            default:
                return t2.q_2.A("");
        }
    }
}
