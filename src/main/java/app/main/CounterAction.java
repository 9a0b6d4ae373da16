/*
 * Zero-argument action that updates the shared t2.a1_2 counter through its w getter and x setter:
 * variant 1 resets it to -1, and any other variant adds one to the current value.
 */
package app.main;

public final class CounterAction implements dm.a_2 {
    public final t2.a1_2 counter;
    public final int variant;

    public CounterAction(t2.a1_2 countingStack, int i) {
        this.variant = i;
        this.counter = countingStack;
    }

    @Override
    public final Object a() {
        t2.a1_2 countingStack = this.counter;
        switch (this.variant) {
            case 0:
                // Read then write: if w() returns 3, x(4) is stored.
                countingStack.x(countingStack.w() + 1);
                return kotlin.Unit.INSTANCE;
            case 1:
                countingStack.x(-1);
                return kotlin.Unit.INSTANCE;
            default:
                countingStack.x(countingStack.w() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
