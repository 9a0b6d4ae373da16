package app.geometry

/** A rectangle (Compose's Rect): its edges, and its top-left as a packed offset. */
class FileInfo(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun topLeft(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)

    companion object {
        @JvmField
        val ZERO = FileInfo(0f, 0f, 0f, 0f)
    }
}
