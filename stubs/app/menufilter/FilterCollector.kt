package app.menufilter

import app.collections.FilterList
import app.functions.ValueCallback2

/**
 * foundation's TextContextMenuBuilderScope (Compose 1.8, not on the class path): the menu's [entries] (items and
 * separators) in the order the builders add them, and the [filters] every item must pass.
 */
class FilterCollector {
    @JvmField
    val entries = FilterList()

    @JvmField
    val filters = FilterList()

    /** The builder's item adder: a.a(item) adds an item at the end. */
    @JvmField
    val a = Items()

    inner class Items {
        fun a(item: Any?) {
            entries.add(item)
        }
    }

    fun addFilter(filter: ValueCallback2) {
        filters.add(filter)
    }
}
