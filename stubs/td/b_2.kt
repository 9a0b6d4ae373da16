package td

/** GeoJSON position under its R8 name: s is the latitude, X the longitude. */
class b_2(@JvmField val s: Double, @JvmField val X: Double)

/** GeoJSON feature holding a point. */
class n_2(@JvmField val geometry: ud.f_2)

/** GeoJSON feature holding a line of positions. */
class o_2(@JvmField val geometry: ud.b_2)
