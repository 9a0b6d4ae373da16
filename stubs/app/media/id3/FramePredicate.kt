package app.media.id3

/** media3's Id3Decoder.FramePredicate: whether the ID3 frame with these id bytes is decoded. */
typealias FramePredicate = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
