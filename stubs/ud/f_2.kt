package ud

/** GeoJSON point under its R8 name: X is its position. */
class f_2(@JvmField val X: td.b_2)

/** GeoJSON line string under its R8 name: s holds its points. */
class b_2(@JvmField val s: List<Any?>)
