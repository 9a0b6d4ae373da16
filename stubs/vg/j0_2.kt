package vg

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

/** Guava's ImmutableList under its R8 name, handing on to Guava's [list]. */
abstract class j0_2(private val list: ImmutableList<Any>) : List<Any?> by list {
    override fun equals(other: Any?): Boolean = list == other

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()

    companion object {
        /** ImmutableList.of(element). */
        @JvmStatic
        fun p(element: Any): j0_2 = c1_2(ImmutableList.of(element))
    }
}

/** Guava's RegularImmutableList under its R8 name: e0 is the empty list. */
class c1_2(list: ImmutableList<Any>) : j0_2(list) {
    companion object {
        @JvmField val e0 = c1_2(ImmutableList.of())
    }
}

/** Guava's ImmutableMap under its R8 name, handing on to Guava's [map]: g0 is the empty map. */
@Suppress("UNCHECKED_CAST")
class h1_2(private val map: ImmutableMap<Any, Any>) : Map<Any?, Any?> by (map as Map<Any?, Any?>) {
    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    companion object {
        @JvmField val g0 = h1_2(ImmutableMap.of())
    }
}
