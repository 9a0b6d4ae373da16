package app.logging;

import java.util.Collections;
import java.util.Set;

/** Merged Kotlin stdlib functions: A = setOf(element), E = Result throwOnFailure. */
public final class d_2 {
    private d_2() {
    }

    public static <T> Set<T> A(T element) {
        return Collections.singleton(element);
    }

    public static void E(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
