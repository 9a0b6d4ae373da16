package ud

/** A GeoJSON list of positions (geogson's LinearPositions) under its R8 name: s holds its points (f_2). */
class c_2(s: List<Any?>) : a_2(s) {
    override fun merge(other: a_2): a_2 = when (other) {
        is f_2 -> c_2(s + other)
        is c_2 -> b_2(listOf(this, other))
        else -> other.merge(this)
    }
}
