package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Kotlin stdlib CollectionsKt under a readable name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** toMutableList of a collection: a new ArrayList with its elements. */
    public static ArrayList copyList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static List minus(Iterable iterable, Object element) {
        return CollectionsKt.minus(iterable, element);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
