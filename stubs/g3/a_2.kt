package g3

/** Stand-in for the Compose runtime's extracted movable content (internal): its entries. */
class a_2(@JvmField val entries: List<Any?>)
