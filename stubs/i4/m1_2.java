package i4;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** CompositionLocals (Compose UI platform). */
public final class m1_2 {
    private m1_2() {}

    public static final ProvidableCompositionLocal<GraphicsContext> g = CompositionLocalsKt.getLocalGraphicsContext();
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<LayoutDirection> n = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<ViewConfiguration> s = CompositionLocalsKt.getLocalViewConfiguration();
    public static final androidx.compose.runtime.CompositionLocal<Boolean> v = CompositionLocalsKt.getLocalScrollCaptureInProgress();
    public static final ProvidableCompositionLocal<Boolean> w = CompositionLocalsKt.getLocalCursorBlinkEnabled();
}
