package app.compose.content;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3 LocalShapes under its R8 name, read as l7_2. */
public final class m7_2 {
    /**
     * Computed from LocalShapes on each read, so providing this local leaves LocalShapes itself
     * unchanged.
     */
    public static final ProvidableCompositionLocal<l7_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new l7_2(scope.getCurrentValue(ShapesKt.getLocalShapes())));

    private m7_2() {
    }
}
