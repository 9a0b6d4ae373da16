package g3

/** Stand-in for a Compose runtime movable content entry (internal): [a] its index, [b] its key. */
class b_2(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Int?)
