/*
 * Unlike compiled MaterialTheme, the changed word and the caller's stability bits are not passed
 * on; both MaterialTheme and CompositionLocalProvider get 0. A null colour scheme, shapes or
 * typography is read from its composition local, as if its default bit were set.
 */
package p2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Material3 MaterialTheme(colorScheme, shapes, typography, content); it also provides x0_2.a and qa_2.a. */
public final class j4 {
    private j4() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Object colorScheme, Shapes shapes, pa_2 typography, Function2 content, Composer composer, int changed, int mask) {
        ColorScheme scheme = (mask & 1) != 0 || colorScheme == null
                ? (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())
                : colorScheme instanceof w0_2 ? ((w0_2) colorScheme).scheme : (ColorScheme) colorScheme;
        Shapes shapes2 = (mask & 2) != 0 || shapes == null ? (Shapes) composer.consume(ShapesKt.getLocalShapes()) : shapes;
        Typography typography2 = (mask & 4) != 0 || typography == null
                ? (Typography) composer.consume(TypographyKt.getLocalTypography()) : typography.typography;
        ProvidedValue[] values = {x0_2.a.provides(new w0_2(scheme)), qa_2.a.provides(new pa_2(typography2))};
        Function2<Composer, Integer, Unit> theme = (c, i) -> {
            MaterialThemeKt.MaterialTheme(scheme, shapes2, typography2, content, c, 0, 0);
            return Unit.INSTANCE;
        };
        CompositionLocalKt.CompositionLocalProvider(values, theme, composer, 0);
    }
}
