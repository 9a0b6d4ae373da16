package source

import java.io.IOException

/** An image header reader's byte source (big-endian, counting its position) under an invented name. */
interface PositionalSource {
    @Throws(IOException::class)
    fun skip(count: Int)

    @Throws(IOException::class)
    fun readInt(): Int

    fun getPosition(): Long

    @Throws(IOException::class)
    fun readUnsignedInt(): Long

    @Throws(IOException::class)
    fun readUnsignedShort(): Int
}
