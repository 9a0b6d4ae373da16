package app.contact

/** Orders search hits by the rank its selector gives each one for the query (lower first). */
class NamedItemComparator(private val rank: (Any?) -> Int, val query: String) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = rank(o1).compareTo(rank(o2))
}
