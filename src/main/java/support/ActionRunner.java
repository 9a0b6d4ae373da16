/*
 * Action that hands the captured text to callback, then calls action and returns Unit.
 */
package support;

import kotlin.Unit;

import dm.Action;
import dm.ValueCallback2;

public final class ActionRunner implements Action {
    public final int kind;
    public final ValueCallback2 callback;
    public final String text;
    public final Action action;

    public ActionRunner(String text, Action action, ValueCallback2 callback, int i) {
        this.kind = i;
        this.callback = callback;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps. If callback throws, action is never called, so the
        // order matters when the first step can fail.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.text);
                this.action.call();
                break;
            default:
                this.callback.invoke(this.text);
                this.action.call();
                break;
        }

        return Unit.INSTANCE;
    }
}
