package extractor

/** Media3's ExtractorInput. */
typealias InputSource = androidx.media3.extractor.ExtractorInput
