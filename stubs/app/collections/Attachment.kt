package app.collections

/** androidx.collection's MutableScatterSet. */
typealias Attachment = androidx.collection.MutableScatterSet<Any?>

/** androidx.collection's scatter-table constants (internal in the library). */
object CapacityUtil {
    /** EmptyGroup: the metadata group of an empty table (a sentinel then empty slots). */
    @JvmField
    val emptyGroup: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
}
