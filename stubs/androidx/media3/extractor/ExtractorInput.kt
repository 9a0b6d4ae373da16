// Stand-in for media3 (not served by the registry): the members the app calls.
package androidx.media3.extractor

/** media3's ExtractorInput: peeks ahead without consuming; false when the input ends first and that is allowed. */
interface ExtractorInput {
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean
}
