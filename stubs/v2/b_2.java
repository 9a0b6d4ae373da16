package v2;

import java.util.Arrays;

/**
 * Compose runtime MutableVector (a final class with an internal constructor, so a small replacement):
 * s is the content array, Y the size, b adds an element, k removes the one at an index.
 */
public final class b_2<T> {
    public Object[] s;
    public int Y;

    public b_2(Object[] content) {
        this.s = content;
        this.Y = 0;
    }

    public boolean b(T element) {
        if (Y == s.length) {
            s = Arrays.copyOf(s, Math.max(Y * 2, 16));
        }
        s[Y++] = element;
        return true;
    }

    @SuppressWarnings("unchecked")
    public T k(int index) {
        T removed = (T) s[index];
        if (index != Y - 1) {
            System.arraycopy(s, index + 1, s, index, Y - index - 1);
        }
        s[--Y] = null;
        return removed;
    }
}
