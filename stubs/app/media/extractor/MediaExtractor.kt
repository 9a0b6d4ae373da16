package app.media.extractor

/** media3's Extractor: reads one container format. */
typealias MediaExtractor = androidx.media3.extractor.Extractor

/** media3's ExtractorsFactory: the extractors to try on a stream, in order. */
typealias ExtractorFactory = androidx.media3.extractor.ExtractorsFactory
