package app.size

/**
 * The size of a destination to request an image load.
 */
class Size2(
    /**
     * The width to request the image to load at.
     */
    val width: Dimension,

    /**
     * The height to request the image to load at.
     */
    val height: Dimension,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        return width == other.width && height == other.height
    }

    /**
     * Matches equals: both dimensions feed the hash, height after width.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Requests the image at its source size on both axes.
         */
        val ORIGINAL = Size2(Dimension.Original, Dimension.Original)
    }
}
