/*
 * A static initializer passes b_2 callables for kinds 3, 0, 1 and 2 to a.a_2.l, in that order, and
 * keeps only the results for kinds 0 and 1, in a_3 and b.
 */
package ml;

import il.w_2;

import uk.j_2;

public abstract class f_2 {
    public static final j_2 a_3;
    public static final j_2 b;

    static {
        a.a_2.l(new b_2(3));
        a_3 = a.a_2.l(new b_2(0));
        b = a.a_2.l(new b_2(1));
        int value = w_2.c;
        a.a_2.l(new b_2(2));
    }
}
