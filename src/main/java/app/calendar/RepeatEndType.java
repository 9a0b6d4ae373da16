/*
 * Ways a repetition can end; ordinals are NEVER 0, UNTIL 1, COUNT 2.
 */
package app.calendar;


public enum RepeatEndType {
    NEVER,
    UNTIL,
    COUNT;

    private static final wl.a_2 entries = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return entries;
    }
}
