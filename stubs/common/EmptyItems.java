package common;

import java.util.List;

/** The empty list (kotlin's EmptyList) under a readable name. */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
