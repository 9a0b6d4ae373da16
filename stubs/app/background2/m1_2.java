package app.background2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose ui CompositionLocals under their R8 name: h LocalDensity, k LocalFontFamilyResolver, n LocalLayoutDirection. */
public final class m1_2 {
    public static final ProvidableCompositionLocal<?> h = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<?> k = CompositionLocalsKt.getLocalFontFamilyResolver();
    public static final ProvidableCompositionLocal<?> n = CompositionLocalsKt.getLocalLayoutDirection();

    private m1_2() {
    }
}
