package app.collections;

import kotlin.collections.CollectionsKt;

/** Kotlin stdlib's collectionSizeOrDefault under a readable name. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
