package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The R8 outline helpers of m7.d_2 (key hash update, node ends, string concatenation) under a readable name. */
@SuppressWarnings("rawtypes")
public final class BooleanFieldAppender {
    private BooleanFieldAppender() {}

    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        m7.d_2.q(hash, composer, value, block);
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        m7.d_2.z(composer, first, second, third);
    }

    public static String concat(Object a, Object b, Object c) {
        return m7.d_2.g(a, b, c);
    }
}
