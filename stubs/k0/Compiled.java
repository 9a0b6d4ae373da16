package k0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose functions that k calls in their compiled form (packed values, the caller's composer). */
final class Compiled {
    private Compiled() {}

    static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
