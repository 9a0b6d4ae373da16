/*
 * solve searches indices 0 to 100 of a CurveSampler for a point close to the end value, steered by
 * the sampled values and their trend, and returns a CurveSolver holding the two input values.
 */
package curve;

import ik.LchColor;

import java.util.HashMap;

public final class CurveSolver {
    public final double endValue;
    public final double startValue;

    public CurveSolver(double d, double d2) {
        new HashMap();
        this.startValue = d;
        this.endValue = d2;
    }

    public static CurveSolver solve(double d, double d2) {
        CurveSampler curveSampler = new CurveSampler(d, d2);
        // Binary search over the indices 0..100, preferring indices closer to 50.
        int i = 100;
        int i2 = 0;
        while (i2 < i) {
            int i3 = (i2 + i) / 2;
            // z records whether the curve still rises from i3 to i3+1; it steers the search only
            // while the sample at i3 is below the target.
            boolean z = curveSampler.valueAt(i3) < curveSampler.valueAt(i3 + 1);
            // A sample within 0.01 of endValue counts as reached, and the bound farther from 50
            // moves to the midpoint; with i2=0 and i=100, i3 is 50 and i2 becomes 50.
            if (curveSampler.valueAt(i3) >= curveSampler.endValue - 0.01d) {
                if (Math.abs(i2 - 50) >= Math.abs(i - 50)) {
                    // If the lower bound already equals the midpoint, moving it would not shrink
                    // the range; for example, with i2=50 and i=51, i3 is 50 and the loop stops.
                    if (i2 == i3) {
                        break;
                    }
                    i2 = i3;
                } else {
                    i = i3;
                }
            } else if (z) {
                i2 = i3 + 1;
            } else {
                i = i3;
            }
        }
        LchColor.interpolate(curveSampler.startValue, curveSampler.endValue, i2);
        return new CurveSolver(d, d2);
    }
}
