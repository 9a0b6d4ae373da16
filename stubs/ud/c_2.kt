package ud

/** A GeoJSON list of positions under its R8 name. */
class c_2(@JvmField val s: List<Any?>)
