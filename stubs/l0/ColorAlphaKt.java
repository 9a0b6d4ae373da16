package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Compose painterResource under the name the code uses (the same call as l0.f_2.A). */
public final class ColorAlphaKt {
    private ColorAlphaKt() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return f_2.A(id, changed, composer);
    }
}
