package r1;

/** Compose foundation-layout InlineClassHelper: throwIllegalArgumentException(message). */
public final class a_2 {
    private a_2() {}

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
