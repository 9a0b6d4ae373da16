package ql;

import java.util.Collection;

/** Kotlin stdlib CollectionsKt: e0 is collectionSizeOrDefault. */
public final class l {
    private l() {}

    public static int e0(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
