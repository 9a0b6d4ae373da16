package ud

/**
 * geogson's Positions (the coordinates of a GeoJSON geometry, nested one level per dimension) under its
 * R8 name: s its children. merge joins two levels as geogson does: points into a line, lines into an area,
 * areas into a multi-dimensional list.
 */
abstract class a_2(@JvmField val s: List<Any?>) {
    abstract fun merge(other: a_2): a_2
}

/** geogson's MultiDimensionalPositions under its R8 name: s holds areas (b_2). */
class d_2(s: List<Any?>) : a_2(s) {
    override fun merge(other: a_2): a_2 = when (other) {
        is f_2 -> throw IllegalArgumentException("Cannot merge single position and multidimensional positions")
        is c_2 -> merge(b_2(listOf(other)))
        is b_2 -> d_2(s + other)
        else -> throw IllegalArgumentException("Cannot merge with: $other")
    }
}
