/*
 * Three sync modes, with entries built once from values().
 */
package app.calendar;

public enum SyncMode {
    NEW,
    WITH_TASKS,
    SUBSCRIBE;

    private static final wl.a_2 $ENTRIES = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }
}
