package w5;

import androidx.core.graphics.ColorUtils;

/** androidx.core ColorUtils under its R8 name: e is setAlphaComponent. */
public final class a_2 {
    private a_2() {
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
