package ql;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.EmptySet: s is emptySet(). */
public final class t_2 {
    public static final Set s = SetsKt.emptySet();

    private t_2() {}
}
