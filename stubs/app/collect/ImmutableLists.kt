package app.collect

import app.arch.Transform
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists

/** Guava's ImmutableList.copyOf: hands on to Guava's (an immutable snapshot of a list). */
object ImmutableLists {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun copyOf(items: List<*>): List<Any?> = ImmutableList.copyOf(items as List<Any>)
}

/** Guava's Lists.transform: hands on to Guava's (a view of [items] with [function] applied to each item as it is read). */
object ListTransforms {
    @JvmStatic
    fun transform(items: List<*>, function: Transform): List<Any?> = Lists.transform(items, function)
}
