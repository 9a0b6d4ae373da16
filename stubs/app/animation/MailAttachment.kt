package app.animation

/**
 * RecyclerView's AsyncListDiffer result (stand-in): [items] computed for [cursor] when its generation
 * was [expected].
 */
class MailAttachment(@JvmField val cursor: Cursor, @JvmField val expected: Int, @JvmField val items: List<Any?>) {
    /** The differ: its latest generation, its list and read-only view, where updates go ([owner]). */
    abstract class Cursor(@JvmField val owner: Any?) {
        @JvmField
        var generation = 0

        @JvmField
        var rows: List<Any?>? = null

        @JvmField
        var rowsView: List<Any?> = emptyList()

        /** Tells the listeners the list changed. */
        abstract fun refresh()
    }
}
