package app.extractor

// Stand-ins for media3's extractor interfaces under invented names: only the
// members app.animation.BitArray forwards to.

/** media3's ExtractorInput. */
interface SeekableInput {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
    fun readFully(buffer: ByteArray, offset: Int, length: Int)
    fun peekWithException(length: Int): Int
    fun peekFully(offset: Int, length: Int, buffer: ByteArray)
    fun tryReadFullyWithException(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun peekReadWithException(offset: Int, length: Int, buffer: ByteArray): Int
    fun skipOptionalWithException(length: Int, allowEndOfInput: Boolean): Boolean
    fun readOptionalWithException(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun getLength(): Long
    fun getPosition(): Long
    fun getPeekPositionWithException(): Long
    fun skipFullyWithException(length: Int)
    fun resetPeekWithException()
    fun advancePeekWithException(length: Int)
}

/** media3's ExtractorOutput. */
interface ExtractorSink {
    fun resetPeekPositionWithException()
    fun setCallbackWithException(seekInfo: SeekInfo)
    fun trackWithException(id: Int, trackType: Int): TrackSink
}

/** media3's TrackOutput. */
interface TrackSink

/** media3's SeekMap. */
interface SeekInfo

/** media3's ForwardingSeekMap as a start-offset output makes it: the owner holds the offset, delegate the wrapped map. */
class OffsetSeekInfo(@JvmField val owner: Any?, @JvmField val delegate: SeekInfo, wrapped: SeekInfo) : SeekInfo
