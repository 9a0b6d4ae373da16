package i2;

/** R8 outlines of generated hashCode code and string concatenation. */
public final class HashUtil {
    private HashUtil() {}

    /** (hash + value.hashCode()) * multiplier: one step of a data class hashCode. */
    public static int combineString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String combine(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
