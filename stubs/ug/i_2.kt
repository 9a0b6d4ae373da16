package ug

/** Guava's Optional under its R8 name: g orNull, h transform, f or, c of. */
abstract class i_2 {
    abstract fun g(): Any?

    abstract fun h(function: (Any?) -> Any?): i_2

    abstract fun f(other: i_2): i_2

    companion object {
        @JvmStatic
        fun c(value: Any?): i_2 = s_2(requireNotNull(value))
    }
}

/** Guava's Optional.absent() under its R8 name: s the one instance. */
class a_2 private constructor() : i_2() {
    override fun g(): Any? = null

    override fun h(function: (Any?) -> Any?): i_2 = this

    override fun f(other: i_2): i_2 = other

    companion object {
        @JvmField val s = a_2()
    }
}

/** Guava's Optional.of(value) under its R8 name. */
class s_2(private val value: Any) : i_2() {
    override fun g(): Any? = value

    override fun h(function: (Any?) -> Any?): i_2 = s_2(requireNotNull(function(value)))

    override fun f(other: i_2): i_2 = this

    override fun equals(other: Any?): Boolean = other is s_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
