package app.compose.content;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3 LocalTypography under its R8 name, read as pa_2. */
public final class qa_2 {
    public static final ProvidableCompositionLocal<pa_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new pa_2(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private qa_2() {
    }
}
