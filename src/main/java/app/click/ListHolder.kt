package app.click

import app.animation.d1_2

/** Holds the list an adapter shows; a new list replaces items and the diff is dispatched to [adapter]. */
open class ListHolder {
    var items: List<Any?> = emptyList()

    lateinit var adapter: d1_2<*>
}
