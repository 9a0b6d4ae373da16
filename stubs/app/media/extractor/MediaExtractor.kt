package app.media.extractor

/** media3's Extractor (stand-in: media3-extractor is not served): reads one container format. */
interface MediaExtractor

/** media3's ExtractorsFactory: the extractors to try on a stream, in order. */
fun interface ExtractorFactory {
    fun createExtractors(): Array<MediaExtractor>
}
