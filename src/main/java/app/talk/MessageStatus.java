/*
 * Three message states. ENTRIES is built once from values(), which lists them in declaration
 * order.
 */
package app.talk;

public enum MessageStatus {
    SENT,
    SENDING,
    FAILED;

    private static final wl.a_2 ENTRIES = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return ENTRIES;
    }
}
