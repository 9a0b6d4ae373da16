package ql;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList: s is emptyList(). */
public final class r_2 {
    public static final List s = CollectionsKt.emptyList();

    private r_2() {}
}
