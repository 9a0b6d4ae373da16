@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menufilter

import app.collections.FilterList
import app.functions.ValueCallback2
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope

/**
 * foundation's TextContextMenuBuilderScope as the first commit's menu collector reads it: the menu's [entries] (items and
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

    /** Runs [block] on foundation's own builder scope and adds the components it builds here. */
    fun build(block: TextContextMenuBuilderScope.() -> Unit) {
        TextContextMenuBuilderScope().apply(block).build().components.forEach(a::a)
    }
}
