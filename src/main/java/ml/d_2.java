/*
 * Holds one shared il.k instance, created when this class is first initialized.
 */
package ml;

import il.k;

public abstract class d_2 {
    public static final k a = new k();
}
