package f1;

import androidx.collection.ScatterMapKt;

/** androidx.collection's ScatterMap helpers (a = EmptyGroup, a/c/d = loaded/normalize/unloaded capacity), handing on to the library. */
public final class r0_2 {
    public static final long[] a = ScatterMapKt.EmptyGroup;

    public static int a(int capacity) { return ScatterMapKt.loadedCapacity(capacity); }

    public static int c(int capacity) { return ScatterMapKt.normalizeCapacity(capacity); }

    public static int d(int capacity) { return ScatterMapKt.unloadedCapacity(capacity); }
}
