package app.strings;

/** R8 outlines of generated hashCode/toString code: hashing steps and StringBuilder chains. */
public final class BuilderUtil {
    private BuilderUtil() {}

    /** (hash + Boolean.hashCode(value)) * multiplier: one step of a data class hashCode. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** new StringBuilder(a).append(b).append(c).append(d).append(e). */
    public static StringBuilder beginFields(String a, int b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** new StringBuilder(prefix).append(value).append(tail): a toString's first field. */
    public static StringBuilder startBuilder(String prefix, String tail, long value) {
        return new StringBuilder(prefix).append(value).append(tail);
    }

    /** Appends value and tail, then returns the built string. */
    public static String appendAndBuild(StringBuilder builder, int value, char tail) {
        return builder.append(value).append(tail).toString();
    }
}
