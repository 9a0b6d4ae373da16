package app.compose.content;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3 LocalColorScheme under its R8 name, read as w0_2; d is ColorSchemeKeyTokens.value (packed colour). */
public final class x0_2 {
    /**
     * Computed from LocalColorScheme on each read, so providing it leaves LocalColorScheme
     * unchanged.
     */
    public static final ProvidableCompositionLocal<w0_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new w0_2(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    public static long d(ColorSchemeKeyTokens token, Composer composer) {
        return ColorSchemeKt.getValue(token, composer, 0);
    }

    private x0_2() {
    }
}
