package ug

import com.google.common.base.Function
import com.google.common.base.Optional

/** Guava's Optional under its R8 name, handing on to Guava's: g orNull, h transform, f or, c of. */
abstract class i_2(private val optional: Optional<Any>) {
    fun g(): Any? = optional.orNull()

    /** Guava's transform, which throws NullPointerException when [function] gives null. */
    @Suppress("UNCHECKED_CAST")
    fun h(function: (Any?) -> Any?): i_2 = wrap(optional.transform(Function<Any, Any?> { function(it) } as Function<Any, Any>))

    fun f(other: i_2): i_2 = if (optional.isPresent) this else other

    override fun equals(other: Any?): Boolean = other is i_2 && other.optional == optional

    override fun hashCode(): Int = optional.hashCode()

    override fun toString(): String = optional.toString()

    companion object {
        @JvmStatic
        fun c(value: Any): i_2 = s_2(value)

        private fun wrap(optional: Optional<Any>): i_2 = if (optional.isPresent) s_2(optional.get()) else a_2.s
    }
}

/** Guava's Optional.absent() under its R8 name: s the one instance. */
class a_2 private constructor() : i_2(Optional.absent()) {
    companion object {
        @JvmField val s = a_2()
    }
}

/** Guava's Optional.of(value) under its R8 name. */
class s_2(value: Any) : i_2(Optional.of(value))
