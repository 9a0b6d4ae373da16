package ud

/** GeoJSON point (geogson's SinglePosition) under its R8 name: X is its position. */
class f_2(@JvmField val X: td.b_2) : a_2(emptyList()) {
    override fun merge(other: a_2): a_2 = if (other is f_2) c_2(listOf(this, other)) else other.merge(this)
}

/** GeoJSON area (geogson's AreaPositions) under its R8 name: s holds its lines (c_2). */
class b_2(s: List<Any?>) : a_2(s) {
    override fun merge(other: a_2): a_2 = when (other) {
        is f_2 -> throw IllegalArgumentException("Cannot merge single position and area children")
        is c_2 -> b_2(s + other)
        is b_2 -> d_2(listOf(this, other))
        else -> other.merge(this)
    }
}
