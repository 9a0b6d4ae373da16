package builders;

/**
 * R8 outlines under a readable name: combine is one data-class hash step ((hash + value) * multiplier);
 * typeName is the name of CameraX's CameraState.Type stored as its unboxed int (ordinal + 1).
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "PENDING_OPEN";
            case 2:
                return "OPENING";
            case 3:
                return "OPEN";
            case 4:
                return "CLOSING";
            case 5:
                return "CLOSED";
            default:
                return "null";
        }
    }
}
