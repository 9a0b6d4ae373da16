/*
 * Builds two ordinal-to-case tables: SyncMode NEW 1, WITH_TASKS 2, SUBSCRIBE 3, and RepeatEndType
 * NEVER 1, UNTIL 2, COUNT 3.
 */
package app.calendar;

public abstract class SyncModeSwitchMap {
    public static final int[] $SwitchMap$app$calendar$SyncMode;
    /**
     * Indexed by RepeatEndType ordinals, as built below.
     */
    public static final int[] $SwitchMap$app$calendar$RecurrenceEnd;

    static {
        int[] syncModes = new int[SyncMode.values().length];
        // Each constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0 while the remaining slots are still set.
        try {
            syncModes[SyncMode.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            syncModes[SyncMode.WITH_TASKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            syncModes[SyncMode.SUBSCRIBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calendar$SyncMode = syncModes;
        int[] recurrenceEnds = new int[RepeatEndType.values().length];
        try {
            recurrenceEnds[RepeatEndType.NEVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recurrenceEnds[RepeatEndType.UNTIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            recurrenceEnds[RepeatEndType.COUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calendar$RecurrenceEnd = recurrenceEnds;
    }
}
