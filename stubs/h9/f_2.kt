package h9

import androidx.media3.common.util.ParsableBitArray

/**
 * media3's ParsableBitArray under its R8 name, most significant bit first: b bitsLeft, h readBit, i readBits,
 * s skipBit, t skipBits (each hands on to media3's).
 */
class f_2(data: ByteArray, limit: Int = data.size) {
    private val bits = ParsableBitArray(data, limit)

    fun b(): Int = bits.bitsLeft()

    fun h(): Boolean = bits.readBit()

    fun i(count: Int): Int = bits.readBits(count)

    fun s() = bits.skipBit()

    fun t(count: Int) = bits.skipBits(count)
}
