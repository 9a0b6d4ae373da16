package builder;

/** R8 outline under a readable name: hashCombine is one data-class hash step ((hash + value) * multiplier). */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
