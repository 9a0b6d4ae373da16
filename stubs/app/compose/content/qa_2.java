package app.compose.content;

import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

/** Material 3 LocalTypography under its R8 name, read as pa_2; a(token, composer) is TypographyKeyTokens.value. */
public final class qa_2 {
    /**
     * Computed from LocalTypography on each read, so providing this local leaves LocalTypography
     * itself unchanged.
     */
    public static final ProvidableCompositionLocal<pa_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new pa_2(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    public static TextStyle a(TypographyKeyTokens token, Composer composer) {
        return TypographyKt.getValue(token, composer, 0);
    }

    private qa_2() {
    }
}
