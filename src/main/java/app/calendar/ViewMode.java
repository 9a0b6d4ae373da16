/*
 * Calendar view modes with Russian labels; in declaration order their ordinals run from DAY 0 to
 * LIST 4.
 */
package app.calendar;


public enum ViewMode {
    DAY("День"),
    WEEK("Неделя"),
    MONTH("Месяц"),
    YEAR("Год"),
    LIST("Список");

    private final String label;

    private static final wl.a_2 entries = ba.f0_2.o(values());

    ViewMode(String str) {
        this.label = str;
    }

    public static wl.a_2 getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
