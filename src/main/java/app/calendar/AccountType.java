package app.calendar;


public enum AccountType {
    PELROTRA,
    GOOGLE;

    /**
     * Built once from values(), so the entries follow declaration order: PELROTRA, then GOOGLE.
     */
    private static final wl.a_2 entries = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return entries;
    }
}
