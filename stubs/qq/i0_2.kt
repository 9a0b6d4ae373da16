package qq

/** Sort keys of emoji search hits under their R8 name: kind 6 is where the match starts, 7 the shortcode. */
class i0_2(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(hit: Any?): Comparable<*>? {
        hit as ri.a_2
        return if (kind == 6) hit.c.first else hit.b
    }
}
