package jm;

import java.util.Iterator;

/** IntProgression (Kotlin ranges): first to X (last) by Y (step); iterating gives a c_2. */
public class b_2 implements Iterable<Integer> {
    private final int first;
    public final int X;
    public final int Y;

    public b_2(int start, int endInclusive, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = start;
        this.X = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.Y = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new c_2(first, X, Y);
    }
}
