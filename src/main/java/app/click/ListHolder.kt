package app.click

/** Holds the list an adapter shows; a new list replaces items and the diff is dispatched. */
open class ListHolder {
    var items: List<Any?> = emptyList()
}
