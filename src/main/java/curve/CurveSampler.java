/*
 * Caches LchColor.interpolate results per integer index, called with startValue and a fixed 200.0.
 */
package curve;

import ik.LchColor;

import java.util.HashMap;

public final class CurveSampler {
    public final double endValue;

    public final HashMap cache = new HashMap();
    public final double startValue;

    public CurveSampler(double d, double d2) {
        this.startValue = d;
        this.endValue = d2;
    }

    public final double valueAt(int i) {
        Integer num = i;
        // Each index is computed once; later calls read the stored value from the map.
        if (this.cache.get(num) == null) {
            this.cache.put(num, Double.valueOf(LchColor.interpolate(this.startValue, 200.0d, i).value));
        }
        return ((Double) this.cache.get(num)).doubleValue();
    }
}
