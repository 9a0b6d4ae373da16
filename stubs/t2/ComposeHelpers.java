package t2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Readable facade over Compose runtime top-level functions. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void CompositionLocalProvider(Object value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider((ProvidedValue) value, content, composer, changed);
    }

    public static void CompositionLocalProvider(Object[] values, Function2 content, Composer composer, int changed) {
        // Copies into a ProvidedValue array, which the runtime's vararg takes; an element that is
        // no ProvidedValue throws ArrayStoreException here.
        CompositionLocalKt.CompositionLocalProvider(java.util.Arrays.copyOf(values, values.length, ProvidedValue[].class), content, composer, changed);
    }
}
