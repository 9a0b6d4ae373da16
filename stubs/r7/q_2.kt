package r7

import androidx.media3.common.util.ParsableByteArray

/**
 * media3's ParsableByteArray under its R8 name, read big-endian (each member hands on to media3's): M setPosition,
 * a() bytesLeft, m() readInt, z() readUnsignedByte, k(offset, length, buffer) readBytes into buffer.
 */
class q_2(data: ByteArray, limit: Int = data.size) {
    private val bytes = ParsableByteArray(data, limit)

    fun M(position: Int) = bytes.setPosition(position)

    fun a(): Int = bytes.bytesLeft()

    fun z(): Int = bytes.readUnsignedByte()

    fun m(): Int = bytes.readInt()

    fun k(offset: Int, length: Int, buffer: ByteArray) = bytes.readBytes(buffer, offset, length)
}
