package app.util;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8 outlines: string concatenation and the key-hash step of a compiled Layout node. */
public final class HashUtil {
    private HashUtil() {}

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** Updater.set(hash, setHash) on composer, then Updater.reconcile(init) on composer2. */
    public static void applyCompositeKeyHash(int hash, Composer composer, Function2 setHash, Composer composer2, Function1 init) {
        t2.q_2.y(composer, hash, setHash);
        t2.q_2.C(composer2, init);
    }
}
