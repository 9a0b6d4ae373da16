/*
 * Holds one shared il.e_2 instance, created when this class is first initialized.
 */
package ml;

public abstract class a_2 {
    public static final il.e_2 a = new il.e_2();
}
