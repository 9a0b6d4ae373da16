package f1;

import androidx.collection.LongSetKt;

/** androidx.collection's LongSet helpers: a = the empty long array, from the library. */
public final class p_2 {
    public static final long[] a = LongSetKt.getEmptyLongArray();
}
