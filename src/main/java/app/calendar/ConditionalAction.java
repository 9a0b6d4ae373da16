/*
 * Runs a wrapped action or skips it, depending on a boolean fixed at construction, and returns
 * kotlin.Unit.
 */
package app.calendar;

public final class ConditionalAction implements dm.a_2 {
    public final int kind;
    /**
     * Read on every call but never changed, so a given instance either always or never runs its
     * action.
     */
    public final boolean condition;
    public final dm.a_2 action;

    public ConditionalAction(boolean condition, dm.a_2 action, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object a() {
        // Every kind runs the action only when condition is false, except kind 4, which runs it
        // only when condition is true; kinds above 5 and negative kinds follow the false rule.
        switch (this.kind) {
            case 0:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if (this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!this.condition) {
                    this.action.a();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
