package itemsource

/** A list of items, for [index] (all of them when null). */
interface ItemSource {
    fun items(index: Int?): List<*>
}
