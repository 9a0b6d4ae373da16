package qq

/** Sort keys of emoji search hits under their R8 name: kind 6 is where the match starts, 7 the shortcode
 * (and, by the two-value constructor, a lazy list's premeasure callback). */
class i0_2(private val kind: Int) : (Any?) -> Comparable<*>? {
    /** A lazy list's premeasure callback for item [index] of [result] (the Compose here calls none). */
    constructor(index: Int, result: Any?) : this(-1)

    override fun invoke(hit: Any?): Comparable<*>? {
        hit as ri.a_2
        return if (kind == 6) hit.c.first else hit.b
    }
}
