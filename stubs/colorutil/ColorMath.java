package colorutil;

import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.MathUtils;

/**
 * Material color utilities' ColorUtils and MathUtils under a readable name: the sRGB-to-XYZ matrix,
 * the D65 white point, linearized, the CIE L*a*b* f function and sanitizeDegrees.
 */
public final class ColorMath {
    public static final double[][] SRGB_TO_XYZ = {
        {0.41233895, 0.35762064, 0.18051042},
        {0.2126, 0.7152, 0.0722},
        {0.01932141, 0.11916382, 0.95034478},
    };

    public static final double[] WHITE_POINT_D65 = ColorUtils.whitePointD65();

    private ColorMath() {
    }

    public static double linearized(int rgbComponent) {
        return ColorUtils.linearized(rgbComponent);
    }

    public static double labF(double t) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        return t > e ? Math.pow(t, 1.0 / 3.0) : (kappa * t + 16) / 116;
    }

    public static double sanitizeDegrees(double degrees) {
        return MathUtils.sanitizeDegreesDouble(degrees);
    }
}
