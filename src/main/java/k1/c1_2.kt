/*
 * Creates an f1_2 node from s, X and Y, and on update writes those values into an existing node.
 * When t0 is set and any of several checks holds, including a changed Y, view or layout value, it
 * calls O0 on the node. P0 runs after every update.
 */
package k1

class c1_2(@JvmField val s: ba.v_2, @JvmField val X: j2.b1_2, @JvmField val Y: q1_2) : h4.x0_2<f1_2>() {

    override fun f(): f1_2 {
        return f1_2(s, X, Y)
    }
    /**
     * q0, r0 and s0 are captured before any field is overwritten so they can be compared with the
     * new values afterwards.
     */
    override fun h(node: f1_2) {
        val previousY = node.q0
        val previousView = node.r0
        val previousLayoutValue = node.s0
        node.o0 = s
        node.p0 = X
        val current = Y
        node.q0 = current
        val view = h4.l.x(node)
        val layoutValue = h4.l.v(node).z0
        if (node.t0 != null) {
            if ((!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !current.a() || !e5.f_2.b(Float.NaN, Float.NaN)
                || !e5.f_2.b(Float.NaN, Float.NaN) || current != previousY || view != previousView
                || layoutValue != previousLayoutValue
            ) {
                node.O0()
            }
        }
        node.P0()
    }
    /**
     * Equality is by identity, so two elements with equal fields still differ.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
    override fun hashCode(): Int {
        // The hash mixes s with fixed float, long and boolean terms using multiplier 31, then adds
        // X and Y.
        val f = a3.c_2.f(
            a3.c_2.c(
                a3.c_2.c(
                    a3.c_2.g(
                        a3.c_2.f(a3.c_2.c(s.hashCode() * 961, Float.NaN, 31), 31, true),
                        9205357640488583168L,
                        31
                    ),
                    Float.NaN,
                    31
                ),
                Float.NaN,
                31
            ),
            31,
            true
        )
        val i = (X.hashCode() + f) * 31
        return Y.hashCode() + i
    }
}
