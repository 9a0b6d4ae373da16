package app.sorting

import app.time.DateTime

/** An item that lists sort by time, then by position (DavComparator kinds 3 and 4). */
interface SortableItem {
    val dateTime: DateTime?
    val index: Int
}
