package buffers

/** A big-endian reader of image header bytes (Glide's DefaultImageHeaderParser.Reader) under an invented name. */
interface BufferReader {
    fun skip(count: Int)

    fun readInt(): Int

    fun getPosition(): Long

    fun readUnsignedInt(): Long

    fun readUnsignedShort(): Int
}
