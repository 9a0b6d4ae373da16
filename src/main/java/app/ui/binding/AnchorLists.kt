package app.ui.binding

import textanchors.AnchorSource

/** The items anchored at one anchor of an [AnchorSource]. */
object AnchorLists {
    @JvmStatic
    fun build(source: AnchorSource, from: Int?, index: Int, anchor: Any?): List<*> = source.itemsAt(from, index, anchor)
}
