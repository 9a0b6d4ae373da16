package textanchors

/**
 * A list of anchors with a current one ([anchorIndex], -1 for none) and the items anchored at
 * each ([itemsAt]).
 */
interface AnchorSource {
    val anchorIndex: Int

    val anchors: List<*>

    fun anchorAt(anchors: List<*>, index: Int): Any? = anchors[index]

    /** The items anchored at [anchor] (position [index] of [anchors]), from [from] on when given. */
    fun itemsAt(from: Int?, index: Int, anchor: Any?): List<*>
}
