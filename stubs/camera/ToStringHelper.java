package camera;

/**
 * R8 utilities under a readable name: string concatenation outlines and the enum-unboxing
 * helpers (an unboxed enum is its ordinal + 1, 0 being null).
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String finish(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static StringBuilder start(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String append(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static int hashInt(int value) {
        return value;
    }

    /** The ordinal of an unboxed enum value. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The ordinal of an unboxed enum value. */
    public static int stateOf(int value) {
        return ordinal(value);
    }

    /** values() of an unboxed enum with count constants. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
