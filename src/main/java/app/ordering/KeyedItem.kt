package app.ordering

/** An item ordered by its key (ItemComparator kind 9). */
class KeyedItem(val key: Long?)
