/*
 * An action that clears the pending flag on its ViewState when run, then returns Kotlin's Unit as
 * its result.
 */
package app.settings;

import callbacks.Action;
import kotlin.Unit;

public final class ResetFlagAction implements Action {

    public final int kind;
    public final ViewState target;

    public ResetFlagAction(int i, ViewState viewState) {
        this.kind = i;
        this.target = viewState;
    }

    @Override
    public final Object run() {
        // Both branches do the same thing, so any kind value gives the same result.
        switch (this.kind) {
            case 0:
                this.target.pending = false;
                break;
            default:
                this.target.pending = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
