package app.collect

import app.arch.Transform
import java.util.Collections

/** Guava's ImmutableList.copyOf (Guava proper is not on the class path): an unmodifiable snapshot of a list. */
object ImmutableLists {
    @JvmStatic
    fun copyOf(items: List<*>): List<Any?> = Collections.unmodifiableList(ArrayList<Any?>(items))
}

/** Guava's Lists.transform: a view of [items] with [function] applied to each item as it is read. */
object ListTransforms {
    @JvmStatic
    fun transform(items: List<*>, function: Transform): List<Any?> = object : AbstractList<Any?>() {
        override val size: Int get() = items.size

        override fun get(index: Int): Any? = function.apply(items[index])
    }
}
