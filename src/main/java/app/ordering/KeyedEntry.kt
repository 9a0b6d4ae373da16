package app.ordering

/** An entry ordered by its key (ItemComparator kind 10). */
class KeyedEntry(val key: Long?)
