package app.background2;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose ui AndroidCompositionLocals under its R8 name: b is LocalContext, c the context's Resources. */
public final class o0_2 {
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    public static final ProvidableCompositionLocal<Resources> c = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> scope.getCurrentValue(b).getResources());

    private o0_2() {
    }
}
