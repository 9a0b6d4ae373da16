package h5;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** AndroidView (Compose UI view interop). */
public final class j_2 {
    private j_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        // The casts are unchecked, so a factory returning no View fails only when AndroidView uses
        // its result.
        AndroidView_androidKt.AndroidView((Function1<Context, View>) factory, modifier, (Function1<View, Unit>) update, composer, changed, defaults);
    }
}
