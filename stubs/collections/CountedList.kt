package collections

/** A list counted through its backing store (refresh() recounts it); EMPTY is the shared empty list. */
class CountedList(@JvmField val backing: Store) {
    class Store(private val counter: () -> Int) {
        var count = 0
            private set

        fun refresh() {
            count = counter()
        }
    }

    companion object {
        @JvmField
        val EMPTY = CountedList(Store { 0 })
    }
}
