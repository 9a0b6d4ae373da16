package jm;

/** IntRange (Kotlin ranges): start to endInclusive. */
public class d_2 extends b_2 {
    public d_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
