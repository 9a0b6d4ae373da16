package app.filter

import shareditems.SharedItemType

/** What the shared items screen shows. */
open class SharedItemsState

/** The shared items of [selectedType] loaded so far; [cursor] says whether and from where more can be loaded. */
class SharedItemsLoaded(val items: List<Any>, val selectedType: SharedItemType, val cursor: Cursor) : SharedItemsState() {
    /** [nextOffset] is the last message id given, where the next page starts. */
    class Cursor(val hasMore: Boolean, val nextOffset: Int?)
}
