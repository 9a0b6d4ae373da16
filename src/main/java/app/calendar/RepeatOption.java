/*
 * Repeat choices, each pairing a Russian label with an iCalendar RRULE FREQ fragment; NONE carries
 * an empty rule string.
 */
package app.calendar;


public enum RepeatOption {
    NONE("Не повторяется", ""),
    DAILY("Каждый день", "FREQ=DAILY"),
    WEEKLY("Каждую неделю", "FREQ=WEEKLY"),
    MONTHLY("Каждый месяц", "FREQ=MONTHLY"),
    YEARLY("Каждый год", "FREQ=YEARLY");

    private final String label;
    /**
     * Holds only the FREQ clause, with no interval, count or end part, and is empty for NONE.
     */
    private final String rrule;

    private static final wl.a_2 entries = ba.f0_2.o(values());

    RepeatOption(String str, String str2) {
        this.label = str;
        this.rrule = str2;
    }

    public static wl.a_2 getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getRrule() {
        return this.rrule;
    }
}
