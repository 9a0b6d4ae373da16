package v2;

import java.util.Arrays;

/**
 * Compose runtime MutableVector (a final class with an internal constructor, so a small replacement):
 * s is the content array, Y the size, b adds an element.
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
}
