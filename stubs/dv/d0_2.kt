package dv

/**
 * A library value under its R8 name, known only from one copy call: a is its default, and
 * a(base, b, c, e, mask) copies base with its first three fields replaced (mask bits 0-2 keep base's).
 */
class d0_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val e: Any?) {
    companion object {
        @JvmField
        val a = d0_2(null, null, null)

        @JvmStatic
        fun a(base: d0_2, b: Any?, c: Any?, e: Any?, mask: Int): d0_2 =
            d0_2(if (mask and 1 != 0) base.b else b, if (mask and 2 != 0) base.c else c, if (mask and 4 != 0) base.e else e)
    }
}
