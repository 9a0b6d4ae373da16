/*
 * Holds one shared il.j_2 instance, created when this class is first initialized.
 */
package ml;

import il.j_2;

public abstract class c_2 {
    public static final j_2 a = new j_2();
}
