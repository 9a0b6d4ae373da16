/*
 * Runs two actions in a fixed order, first then second, and returns kotlin.Unit.
 */
package app.calendar;

public final class DualAction implements dm.a_2 {
    /**
     * Only chooses a case label; every case, including default for any value outside 0 to 18, does
     * the same thing, so kind has no effect on behaviour.
     */
    public final int kind;
    /**
     * Always runs before second; if it throws, second is skipped and the exception reaches the
     * caller.
     */
    public final dm.a_2 first;
    public final dm.a_2 second;

    /**
     * Stores both actions as given, without null checks; kind is kept only for the switch in a().
     */
    public DualAction(dm.a_2 first, dm.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        // Each branch calls first.a() then second.a() and ignores both results. A null first
        // throws NullPointerException at once, while a null second is only hit after first has
        // already run.
        switch (this.kind) {
            case 0:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
            default:
                this.first.a();
                this.second.a();
                return kotlin.Unit.INSTANCE;
        }
    }
}
