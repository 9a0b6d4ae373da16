package p1;

/** Compose foundation InlineClassHelper: precondition failures. */
public final class a_2 {
    private a_2() {}

    /** throwIllegalStateException. */
    public static void a(String message) {
        throw new IllegalStateException(message);
    }

    /** throwIllegalArgumentException. */
    public static void c(String message) {
        throw new IllegalArgumentException(message);
    }

    /** throwIllegalStateExceptionForNullCheck. */
    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
