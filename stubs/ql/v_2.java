package ql;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections MapsKt: K mapOf(pairs), P toMap(map). */
public final class v_2 {
    private v_2() {}

    public static <K, V> Map<K, V> K(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> P(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
