package r7

/**
 * media3's ParsableByteArray (media3 is not on the class path): a byte array read big-endian from a
 * position. M sets the position, a() is the bytes left, m() reads an int, z() an unsigned byte,
 * k(offset, length, buffer) copies the next bytes into buffer.
 */
class q_2(@JvmField val data: ByteArray, @JvmField val limit: Int = data.size) {
    @JvmField var position = 0

    fun M(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun a(): Int = limit - position

    fun z(): Int = data[position++].toInt() and 0xff

    fun m(): Int = (z() shl 24) or (z() shl 16) or (z() shl 8) or z()

    fun k(offset: Int, length: Int, buffer: ByteArray) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}
