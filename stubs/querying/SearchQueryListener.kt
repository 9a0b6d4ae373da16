package querying

/** A search field's submit callback: the query is read from the field. */
interface SearchQueryListener {
    fun submitSearchQuery()
}
