package support;

import com.google.common.base.Preconditions;

/** Guava's Preconditions.checkElementIndex (as media3 uses it) under an invented name. */
public final class Checks {
    private Checks() {
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
