// Stand-in for media3 (not served by the registry): the members the app calls.
package androidx.media3.common.util

/** media3's ParsableByteArray: big-endian reads from [data] up to its limit. */
class ParsableByteArray(limit: Int) {
    var data: ByteArray = ByteArray(limit)
        private set
    private var limit = limit
    private var position = 0

    /** Empties it to [limit] readable bytes (growing [data] if needed), read from the start. */
    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    fun readInt(): Int {
        check(position + 4 <= limit)
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xFF) }
        return value
    }

    fun readUnsignedInt(): Long = readInt().toLong() and 0xFFFFFFFFL

    /** An unsigned 64-bit value that must fit a Long. */
    fun readUnsignedLongToLong(): Long {
        val value = (readUnsignedInt() shl 32) or readUnsignedInt()
        if (value < 0) throw IllegalStateException("Top bit not zero: $value")
        return value
    }
}
