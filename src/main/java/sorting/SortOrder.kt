package sorting

/**
 * The order a loaded list is shown in, stored under [key]: the items' natural order, or the
 * reverse. An unknown key gives ascending.
 */
enum class SortOrder(val key: String) {
    ASCENDING("asc"),
    DESCENDING("desc");

    fun sort(items: List<*>): List<*> {
        val sorted = items.sortedWith(compareBy { it as Comparable<*>? })
        return if (this == ASCENDING) sorted else sorted.reversed()
    }

    companion object {
        @JvmStatic
        fun fromKey(key: String): SortOrder = entries.firstOrNull { it.key == key } ?: ASCENDING
    }
}
