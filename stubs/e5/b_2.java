package e5;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose ui-unit ConstraintsKt under its R8 name: d is constrain(constraints, size). */
public final class b_2 {
    private b_2() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** constrain(Constraints, IntSize): the size clamped into the constraints, as a packed IntSize. */
    public static long d(long constraints, long size) {
        int width = (int) (size >> 32);
        int height = (int) size;
        width = Math.max(a_2.j(constraints), Math.min(a_2.h(constraints), width));
        height = Math.max(a_2.i(constraints), Math.min(a_2.g(constraints), height));
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
