package q2

/**
 * Compose foundation's text field scroll logic (internal there) under its R8 name: h(delta) the scroll a drag delta
 * makes, [o0] the logic it is applied to, a(logic, scroll) applies it. Nothing in the build makes one.
 */
abstract class k {
    @JvmField var o0: Any? = null

    abstract fun h(delta: Float): Float

    abstract fun a(scroll: Float)

    companion object {
        @JvmStatic
        fun a(logic: k, scroll: Float) = logic.a(scroll)
    }
}
