package ql;

import java.util.Map;
import kotlin.collections.MapsKt;

/** kotlin.collections.EmptyMap: s is emptyMap(). */
public final class s_2 {
    public static final Map s = MapsKt.emptyMap();

    private s_2() {}
}
