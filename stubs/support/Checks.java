package support;

/** Guava's Preconditions.checkElementIndex (as media3 uses it) under an invented name. */
public final class Checks {
    private Checks() {
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + (size - 1));
        }
        return index;
    }
}
