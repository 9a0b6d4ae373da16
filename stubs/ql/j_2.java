package ql;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

/** kotlin.collections ArraysKt: G asList, g0 toSet, S copyOfRange. */
public final class j_2 {
    private j_2() {}

    public static <T> List<T> G(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> Set<T> g0(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static byte[] S(int fromIndex, int toIndex, byte[] bytes) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }
}
