/*
 * Three event visibility levels, each pairing a display label with an icsValue equal to the
 * constant's own name.
 */
package app.calendar;

public enum Visibility {
    PUBLIC("Публичное", "PUBLIC"),
    PRIVATE("Приватное", "PRIVATE"),
    CONFIDENTIAL("Конфиденциальное", "CONFIDENTIAL");

    private static final wl.a_2 $ENTRIES = ba.f0_2.o(values());
    private final String icsValue;
    private final String label;

    /**
     * Takes label first and icsValue second, the reverse of the field declarations.
     */
    Visibility(String label, String icsValue) {
        this.label = label;
        this.icsValue = icsValue;
    }

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getIcsValue() {
        return this.icsValue;
    }

    public final String getLabel() {
        return this.label;
    }
}
