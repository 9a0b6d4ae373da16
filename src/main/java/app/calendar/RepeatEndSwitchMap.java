/*
 * Lets switches on RepeatEndType use fixed case numbers that do not depend on the enum's
 * declaration order.
 */
package app.calendar;

public abstract class RepeatEndSwitchMap {
    public static final int[] $SwitchMap$app$calendar$RepeatEndType;

    // Maps RepeatEndType ordinals to switch case numbers.
    static {
        // With NEVER, UNTIL and COUNT declared in that order, the array becomes {3, 1, 2}; a
        // constant missing at run time is skipped and its entry stays 0.
        int[] mapping = new int[RepeatEndType.values().length];
        try {
            mapping[RepeatEndType.UNTIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatEndType.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatEndType.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calendar$RepeatEndType = mapping;
    }
}
