package app.compose.content;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3 LocalColorScheme under its R8 name, read as w0_2. */
public final class x0_2 {
    public static final ProvidableCompositionLocal<w0_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new w0_2(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private x0_2() {
    }
}
