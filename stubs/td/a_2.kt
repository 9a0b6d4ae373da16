package td

/** A GeoJSON geometry under its R8 name: s its coordinates. */
open class a_2(@JvmField val s: Any?)

/** A GeoJSON geometry with a list of positions. */
class h_2(s: Any?) : a_2(s)

/** A GeoJSON line string over a list of positions. */
class i_2(@JvmField val s: ud.c_2)
