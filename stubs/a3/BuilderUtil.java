package a3;

/** R8 outlines under a readable name: string building and data-class hash steps. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char tail) {
        return builder.append(value).append(tail).toString();
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
