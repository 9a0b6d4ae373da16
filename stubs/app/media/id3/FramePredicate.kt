package app.media.id3

/** media3's Id3Decoder.FramePredicate (stand-in): whether the ID3 frame with these id bytes is decoded. */
fun interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
