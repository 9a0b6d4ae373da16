package jm;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/** The IntIterator of an IntProgression. */
public class c_2 extends IntIterator {
    private final int last;
    private final int step;
    private boolean hasNext;
    private int next;

    public c_2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
