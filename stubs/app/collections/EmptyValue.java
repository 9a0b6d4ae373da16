package app.collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin stdlib's EmptySet under a readable name. */
public final class EmptyValue {
    public static final Set EMPTY = SetsKt.emptySet();

    private EmptyValue() {
    }
}
