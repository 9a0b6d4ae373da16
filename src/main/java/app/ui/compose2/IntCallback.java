/*
 * Defers one call of a one-argument callback with a fixed int, boxed as Integer, and returns Unit
 * when run.
 */
package app.ui.compose2;

import dm.Function0;
import dm.Function1;

import kotlin.Unit;

public final class IntCallback implements Function0 {
    /**
     * With 0, the callback runs only for values of zero or more. With 1, or any other number, it
     * always runs.
     */
    public final int variant;
    public final Function1 callback;
    public final int value;

    public IntCallback(int value, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Sets variant 0, so a value of -1 is dropped while 0 is passed on.
     */
    public IntCallback(int value, Function1 callback) {
        this.variant = 0;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.value >= 0) {
                    this.callback.invoke(Integer.valueOf(this.value));
                }
                break;
            case 1:
                Integer num2 = Integer.valueOf(this.value);
                this.callback.invoke(num2);
                break;
            default:
                Integer num = Integer.valueOf(this.value);
                this.callback.invoke(num);
                break;
        }
        return Unit.INSTANCE;
    }
}
