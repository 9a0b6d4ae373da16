/*
 * Callable that returns one of four shared instances by kind: 0 gives a_2.a, 1 gives c_2.a, 2
 * gives d_2.a, and any other kind gives e_2.a. Each call returns the same static instance and
 * creates nothing new.
 */
package ml;

import java.util.concurrent.Callable;

public final class b_2 implements Callable {
    public final int s;

    public b_2(int kind) {
        this.s = kind;
    }

    @Override
    public final Object call() {
        switch (this.s) {
            case 0:
                return a_2.a;
            case 1:
                return c_2.a;
            case 2:
                return d_2.a;
            default:
                return e_2.a;
        }
    }
}
