/*
 * Defers one call of the callback with the stored card until a() runs. Both mode branches invoke
 * the callback with the same card, so the mode value does not change what happens.
 */
package app.board;

import app.functions.Action;

import app.functions.ValueCallback2;

import kotlin.Unit;

public final class DispatchAction implements Action
{
    public final ValueCallback2 callback;
    public final int mode;
    public final CardModel argument;

    public DispatchAction(ValueCallback2 callback, CardModel argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                {
                    callback.invoke(argument);
                    break;
                }
            default:
                {
                    callback.invoke(argument);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
