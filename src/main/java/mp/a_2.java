/*
 * Holder with two mutable fields, a b_2 reference and an Object array, both null until assigned.
 */
package mp;

import app.logging.b_2;

public final class a_2 {
    public b_2 a;
    public Object[] b;
}
