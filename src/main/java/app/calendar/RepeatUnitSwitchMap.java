package app.calendar;

/**
 * Same enum as RepeatFrequencySwitchMap but numbered differently, with DAY as 1 and MONTH as 3. A
 * switch built on one table must not use the other table's numbers.
 */
public abstract class RepeatUnitSwitchMap {
    public static final int[] $SwitchMap$app$calendar$CalendarViewMode;

    static {
        int[] viewModes = new int[CalendarViewMode.values().length];
        try {
            viewModes[CalendarViewMode.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[CalendarViewMode.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[CalendarViewMode.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[CalendarViewMode.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[CalendarViewMode.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calendar$CalendarViewMode = viewModes;
    }
}
