package media

/** Media3's ParsableByteArray (a scratch buffer; data is its bytes). */
typealias ByteArrayBuffer = androidx.media3.common.util.ParsableByteArray

/** Media3's Mp4Box.getBoxTypeString: a four-character code as text. */
object FourCC {
    @JvmStatic
    fun format(fourcc: Int): String = androidx.media3.container.Mp4Box.getBoxTypeString(fourcc)
}
