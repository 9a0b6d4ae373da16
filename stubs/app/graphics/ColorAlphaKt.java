package app.graphics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } under the name the code uses. */
public final class ColorAlphaKt {
    private ColorAlphaKt() {
    }

    public static <T> Lazy<T> submit(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
