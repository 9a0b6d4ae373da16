package e5

/** Compose ui-unit Dp in its boxed form under its R8 name; s is the value. */
class f_2(@JvmField val s: Float) {
    companion object {
        /** compareTo */
        @JvmStatic fun a(a: Float, b: Float): Int = a.compareTo(b)
        /** compareTo with a whole Dp value. */
        @JvmStatic fun a(a: Float, b: Int): Int = a.compareTo(b.toFloat())

        /** equals */
        @JvmStatic fun b(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}
