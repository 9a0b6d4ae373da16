package app.hashing;

/** R8 outlines of generated hashCode/toString code and string concatenation. */
public final class HashUtil {
    private HashUtil() {}

    /** (hash + value.hashCode()) * multiplier: one step of a data class hashCode. */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends value and tail, then returns the built string. */
    public static String closeWith(long value, String tail, StringBuilder builder) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    /** Appends value and tail, then returns the built string. */
    public static String appendAndFinish(long value, String tail, StringBuilder builder) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String join(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String join3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
