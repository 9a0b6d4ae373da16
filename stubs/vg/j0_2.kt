package vg

/** Guava's ImmutableList under its R8 name (Guava is not on the compile class path). */
abstract class j0_2 : AbstractList<Any?>() {
    companion object {
        /** ImmutableList.of(element). */
        @JvmStatic
        fun p(element: Any?): j0_2 = c1_2(arrayOf(element))
    }
}

/** Guava's RegularImmutableList under its R8 name: e0 is the empty list. */
class c1_2(private val elements: Array<Any?>) : j0_2() {
    override val size: Int get() = elements.size

    override fun get(index: Int): Any? = elements[index]

    companion object {
        @JvmField val e0 = c1_2(arrayOf())
    }
}

/** Guava's ImmutableMap under its R8 name (a read-only view of a copy): g0 is the empty map. */
class h1_2(entries: Map<Any?, Any?>) : Map<Any?, Any?> by LinkedHashMap(entries) {
    companion object {
        @JvmField val g0 = h1_2(emptyMap())
    }
}
