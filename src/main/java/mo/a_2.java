/*
 * Abstract base with empty hooks a, d and g. b and f return true only when this object is an
 * ho.b_2, and c returns true only when it is a go.b_2. Subclasses must implement e and h.
 */
package mo;

import ho.b_2;
import ho.g_2;
import ho.l;

public abstract class a_2 {
    public void a(CharSequence line) {}

    public boolean b(ko.a_2 child) {
        return this instanceof b_2;
    }

    public boolean c() {
        return this instanceof go.b_2;
    }

    public void d() {}

    public abstract ko.a_2 e();

    public boolean f() {
        return this instanceof b_2;
    }

    public void g(l source) {}

    public abstract ho.a_2 h(g_2 state);
}
