/*
 * Holds one shared il.s_2 instance, created when this class is first initialized.
 */
package ml;

import il.s_2;

public abstract class e_2 {
    public static final s_2 a = new s_2();
}
