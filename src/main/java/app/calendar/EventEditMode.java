/*
 * Two editing modes, with their entries built once from values().
 */
package app.calendar;

public enum EventEditMode {
    CREATE,
    EDIT;

    private static final wl.a_2 $ENTRIES = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }
}
