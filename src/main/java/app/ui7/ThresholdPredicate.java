/*
 * Implements j7 with two inclusive comparisons: a(epoch) holds when epoch is at least threshold,
 * and b(value) holds when value is at least minIndex. Both branches of mode are the same.
 */
package app.ui7;

import app.compose.content.j7;

public final class ThresholdPredicate implements j7 {
    public final int mode;
    public final long threshold;
    public final int minIndex;

    public ThresholdPredicate(int minIndex, long threshold, int i) {
        this.mode = i;
        this.threshold = threshold;
        this.minIndex = minIndex;
    }

    @Override
    public final boolean a(long epoch) {
        switch (this.mode) {
            case 0:
                // With threshold 100, epoch 100 passes and 99 fails.
                return epoch >= this.threshold;
            default:
                return epoch >= this.threshold;
        }
    }

    @Override
    public final boolean b(int value) {
        switch (this.mode) {
            case 0:
                return value >= this.minIndex;
            default:
                return value >= this.minIndex;
        }
    }
}
