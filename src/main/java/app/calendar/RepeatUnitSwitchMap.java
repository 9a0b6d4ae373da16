/*
 * Maps ViewMode ordinals to case numbers in a different order from RepeatFrequencySwitchMap: DAY
 * 1, WEEK 2, MONTH 3, YEAR 4, LIST 5. For example, MONTH gives 3 here but 1 there.
 */
package app.calendar;

public abstract class RepeatUnitSwitchMap {
    public static final int[] $SwitchMap$app$calendar$CalendarViewMode;

    static {
        // Sized by values().length so every ordinal has a slot; any slot not assigned below stays
        // 0.
        int[] viewModes = new int[ViewMode.values().length];
        try {
            viewModes[ViewMode.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[ViewMode.MONTH.ordinal()] = 3;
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
