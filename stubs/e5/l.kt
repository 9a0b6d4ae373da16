package e5

/** Compose ui-unit IntSize in its boxed form under its R8 name; a is the packed value. */
class l(@JvmField val a: Long) {
    companion object {
        /** equals */
        @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
    }
}
