package app.media.extractor.ts

import app.media.extractor.MediaExtractor

/**
 * media3's Mp4Extractor (stand-in: media3-extractor is not served): built with the subtitle
 * parser factory and its flags (16 = FLAG_EMIT_RAW_SUBTITLE_DATA); it only records them here.
 */
class StreamExtractor(@JvmField val subtitleParserFactory: Any?, @JvmField val flags: Int) : MediaExtractor

/** media3's ElementaryStreamReader (stand-in): reads one elementary stream of a container. */
interface StreamReader
