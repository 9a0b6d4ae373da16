package collect

import com.google.common.collect.ImmutableList

/** Guava's ImmutableCollection (what ImmutableList.Builder builds), read as a list. */
typealias FixedCollection<E> = List<E>

/** Guava's ImmutableList factory: hands on to Guava's. */
object FixedList {
    @JvmStatic
    fun <E : Any> builder(): FixedListBuilder<E> = ImmutableList.builder()
}

/** Guava's ImmutableList.Builder. */
typealias FixedListBuilder<E> = ImmutableList.Builder<E>
