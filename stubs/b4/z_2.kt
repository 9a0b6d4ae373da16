package b4

/**
 * Material ripple's StateLayer (its fields under R8 names): a is bounded, b the ripple alpha
 * (p2.j3_2), c the alpha Animatable (i1.c_2), d the list of active interactions, e the
 * interaction shown last.
 */
class z_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
