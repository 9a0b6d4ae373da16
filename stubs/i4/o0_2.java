package i4;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;

/** AndroidCompositionLocals (Compose UI): LocalContext (b) and LocalView (f); a provides the view's locals to content. */
public final class o0_2 {
    private o0_2() {}

    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<View> f = AndroidCompositionLocals_androidKt.getLocalView();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(v_2 owner, Function2 content, Composer composer, int changed) {
        ProvideLocals.provideAndroidCompositionLocals(owner, content, composer, changed);
    }
}
