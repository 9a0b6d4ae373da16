package av

/** A library value under its R8 name, known only by the three fields read from it (b, c, e). */
class c_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val e: Any?)
