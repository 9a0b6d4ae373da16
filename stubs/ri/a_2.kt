package ri

/** An emoji search hit under its R8 name (a stand-in): the emoji, the matching shortcode and the matched range. */
data class a_2(@JvmField val a: li.a_2, @JvmField val b: String, @JvmField val c: IntRange)
