package immutables

import com.google.common.collect.ImmutableList

/** Guava's ImmutableList under an invented name. */
typealias ImmutableSequence = ImmutableList<*>

/** Guava's ImmutableList.copyOf under an R8-merged name. */
object EventAction {
    @JvmStatic
    fun copyOf(items: Array<out Any>): ImmutableSequence = ImmutableList.copyOf(items)
}
