package i5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Popup (Compose UI window). */
public final class o_2 {
    private o_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(c0_2 positionProvider, Function0 onDismissRequest, d0_2 properties, Function2 content,
                         Composer composer, int changed, int defaults) {
        AndroidPopup_androidKt.Popup(positionProvider, (Function0<Unit>) onDismissRequest, properties.properties,
                (Function2<Composer, Integer, Unit>) content, composer, changed, defaults);
    }
}
