/*
 * Static holders; startNanos records System.nanoTime() once, when the class is initialised.
 */
package app.time;

public abstract class ClockState {

    public static final int zero = 0;
    public static final long startNanos = System.nanoTime();
}
