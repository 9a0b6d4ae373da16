package app.media.extractor.ts

/** media3's Mp4Extractor, built with the subtitle parser factory and its flags (16 = FLAG_EMIT_RAW_SUBTITLE_DATA). */
typealias StreamExtractor = androidx.media3.extractor.mp4.Mp4Extractor

/** media3's ElementaryStreamReader: reads one elementary stream of a container. */
typealias StreamReader = androidx.media3.extractor.ts.ElementaryStreamReader
