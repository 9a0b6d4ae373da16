package util;

/** R8 outline of a string template: prefix, the value, suffix. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
