package itemsource

/** A source of items, all of them (null) or those from [index] on. */
interface ItemSource {
    fun items(index: Int?): List<*>
}
