/*
 * Snooze choices in a fixed order; getEntries returns the one object built from values() at class
 * load.
 */
package app.mail;

public enum SnoozeOption {
    NOW,
    TOMORROW_MORNING,
    TOMORROW_AFTERNOON,
    MONDAY_MORNING,
    CUSTOM;

    private static final wl.a_2 typeEntries = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return typeEntries;
    }
}
