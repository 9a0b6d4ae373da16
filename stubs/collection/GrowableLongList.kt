package collection

/**
 * Stand-in for androidx.collection's MutableLongList, whose backing array and size are internal
 * there: the array [content] and the count [size] its callers fill directly.
 */
class GrowableLongList(initialCapacity: Int) {
    @JvmField
    var content = LongArray(initialCapacity)

    @JvmField
    var size = 0
}
