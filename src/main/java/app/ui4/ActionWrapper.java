/*
 * Wraps one dm.a_2 action in another dm.a_2. Its a() first runs the wrapped action, then returns a
 * constant chosen by the kind fixed at construction, and the wrapped action's own return value is
 * discarded.
 */
package app.ui4;

/**
 * Runs the wrapped action and returns a fixed result picked by `kind`. Kinds 1, 22, 23 and 24
 * return Boolean.TRUE. Every other kind, including values above 28 and negatives, returns
 * kotlin.Unit.INSTANCE. Only kind 11 accepts a null action; the others throw NullPointerException on null.
 */
public final class ActionWrapper implements dm.a_2 {
    /**
     * Selects the branch in a(). It is final and set only in the constructor, so a given instance
     * returns the same kind of result on every call.
     */
    public final int kind;
    /**
     * Called once per call to a() whenever it is non-null, and whatever it returns is ignored.
     */
    public final dm.a_2 action;

    /**
     * No checks happen here: any int is accepted as the kind, and a null action only shows up
     * later, when a() dereferences it.
     */
    public ActionWrapper(int i, dm.a_2 action) {
        this.kind = i;
        this.action = action;
    }

    /**
     * The action runs before the constant is returned, so an exception from it propagates and
     * nothing is returned. For example, kind 23 runs the action and then yields Boolean.TRUE,
     * while kind 2 or kind 40 yields kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.a();
                return Boolean.TRUE;
            case 2:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 11:
                // The field is copied into a local and tested, so a wrapper built with a null
                // action still reaches the return below.
                dm.a_2 action = this.action;
                if (action != null) {
                    action.a();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 19:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 20:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 21:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 22:
                this.action.a();
                return Boolean.TRUE;
            case 23:
                this.action.a();
                return Boolean.TRUE;
            case 24:
                this.action.a();
                return Boolean.TRUE;
            case 25:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 26:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 27:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            case 28:
                this.action.a();
                return kotlin.Unit.INSTANCE;
            // Kinds not matched above behave exactly like kind 0: the action is dereferenced
            // without a check and Unit is returned.
            default:
                this.action.a();
                return kotlin.Unit.INSTANCE;
        }
    }
}
