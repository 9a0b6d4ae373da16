package li

/** One emoji of the emoji library under its R8 name (a stand-in): its text a and its shortcodes b. */
class a_2(@JvmField val a: String, @JvmField val b: List<String>)
