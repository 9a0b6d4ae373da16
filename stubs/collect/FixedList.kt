package collect

/** Guava's ImmutableCollection (Guava is not on the app's class path): an unmodifiable list. */
typealias FixedCollection<E> = List<E>

/** Guava's ImmutableList factory. */
object FixedList {
    @JvmStatic
    fun <E> builder(): FixedListBuilder<E> = FixedListBuilder()
}

/** Guava's ImmutableList.Builder. */
class FixedListBuilder<E> {
    private val items = ArrayList<E>()

    fun add(element: E): FixedListBuilder<E> = apply { items.add(element) }

    fun build(): FixedCollection<E> = java.util.Collections.unmodifiableList(ArrayList(items))
}
