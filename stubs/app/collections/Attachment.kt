package app.collections

/** androidx.collection's MutableScatterSet. */
typealias Attachment = androidx.collection.MutableScatterSet<Any?>

/** androidx.collection's scatter-table constants. */
object CapacityUtil {
    /** EmptyGroup: the metadata group of an empty table (the library's own, through f1.r0_2). */
    @JvmField
    val emptyGroup: LongArray = f1.r0_2.a
}
