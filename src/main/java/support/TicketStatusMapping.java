/*
 * The table is built once at class initialization and sized by TicketStatus.values(), so any
 * constant without a line here keeps slot 0.
 */
package support;

public abstract class TicketStatusMapping {
    // Maps TicketStatus ordinals to the branch numbers used by switch statements
    public static final int[] $SwitchMap$support$TicketStatus;

    static {
        int[] mapping = new int[TicketStatus.values().length];
        try {
            // A missing constant raises NoSuchFieldError, which is caught so that slot stays 0 and
            // the remaining entries are still filled.
            mapping[TicketStatus.New.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketStatus.Progress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketStatus.Closed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$support$TicketStatus = mapping;
    }
}
