package app.settings;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/** Compose animation-core CubicBezierEasing (Palette holds its standard curves) under the name app.settings uses. */
public final class Color2 implements Easing {
    private final CubicBezierEasing easing;

    public Color2(float a, float b, float c, float d) {
        this.easing = new CubicBezierEasing(a, b, c, d);
    }

    @Override
    public float transform(float fraction) {
        return easing.transform(fraction);
    }
}
