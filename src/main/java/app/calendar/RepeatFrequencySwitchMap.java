/*
 * Maps each ViewMode constant's ordinal to a case number: MONTH 1, WEEK 2, DAY 3, YEAR 4, LIST 5.
 */
package app.calendar;

public abstract class RepeatFrequencySwitchMap {
    public static final int[] $SwitchMap$app$calendar$CalendarViewMode;

    static {
        int[] viewModes = new int[ViewMode.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0 and the other entries are still filled.
        try {
            viewModes[ViewMode.MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.DAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calendar$CalendarViewMode = viewModes;
    }
}
