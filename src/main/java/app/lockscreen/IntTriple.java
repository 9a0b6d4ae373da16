/*
 * Mutable holder of three public ints; the no-arg constructor leaves all three zero.
 */
package app.lockscreen;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int i1, int i2, int i3) {
        this.first = i1;
        this.second = i2;
        this.third = i3;
    }

    public IntTriple() {
    }
}
