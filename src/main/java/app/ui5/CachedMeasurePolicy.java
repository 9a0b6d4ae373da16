/*
 * Wraps a j6.d_2 so that repeated calls to f with the same window size, layout direction and
 * content size return the stored result without calling the source again.
 */
package app.ui5;

import i5.c0_2;

public final class CachedMeasurePolicy implements c0_2 {
    public final j6.d_2 source;
    /**
     * All four cache fields stay null until the first call, so the first f always reaches the
     * source.
     */
    public e5.l lastFirstInput = null;
    public androidx.compose.ui.unit.LayoutDirection lastConstraints = null;
    public e5.l lastSecondInput = null;
    public e5.j_2 cachedResult = null;

    public CachedMeasurePolicy(j6.d_2 source) {
        this.source = source;
    }

    // Reuses the last result while all inputs are unchanged.
    @Override
    public final long f(e5.k bounds, long windowSize, androidx.compose.ui.unit.LayoutDirection direction, long contentSize) {
        boolean sameFirst;
        // Only windowSize, direction and contentSize take part in the check, and bounds goes to
        // the source only; a null stored input counts as a miss.
        if (this.cachedResult != null) {
            e5.l lhs = this.lastFirstInput;
            if (lhs == null) {
                sameFirst = false;
            } else {
                sameFirst = e5.l.a(lhs.a, windowSize);
            }
            if (sameFirst && this.lastConstraints == direction) {
                e5.l lhs2 = this.lastSecondInput;
                if (lhs2 != null ? e5.l.a(lhs2.a, contentSize) : false) {
                    return this.cachedResult.a;
                }
            }
        }
        // On a miss every input slot and the result are replaced together, so the next call is
        // compared against this one.
        long f = this.source.f(bounds, windowSize, direction, contentSize);
        this.lastFirstInput = new e5.l(windowSize);
        this.lastConstraints = direction;
        this.lastSecondInput = new e5.l(contentSize);
        this.cachedResult = new e5.j_2(f);
        return f;
    }
}
