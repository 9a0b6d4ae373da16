package h9

/**
 * media3's ParsableBitArray (media3 internals are not served) as a small working copy: a bit
 * reader over [data], most significant bit first. b bits left, h read one bit, i read n bits,
 * s skip one bit, t skip n bits.
 */
class f_2(@JvmField val data: ByteArray, private val limit: Int = data.size) {
    private var position = 0

    fun b(): Int = limit * 8 - position

    fun h(): Boolean = i(1) == 1

    fun i(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[position ushr 3].toInt() ushr (7 - (position and 7))) and 1
            value = (value shl 1) or bit
            position++
        }
        return value
    }

    fun s() = t(1)

    fun t(count: Int) {
        position += count
        check(position <= limit * 8) { "Read past the end of the data" }
    }
}
