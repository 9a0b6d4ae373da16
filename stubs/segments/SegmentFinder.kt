package segments

/** Android's SegmentFinder (API 34) as an interface: the word segment boundaries around an offset, -1 for none. */
interface SegmentFinder {
    fun previousStartBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int

    fun nextStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int
}
