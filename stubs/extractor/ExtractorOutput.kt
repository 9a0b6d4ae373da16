package extractor

import media.TrackFormat

/** media3's ExtractorOutput: gives an extractor one output per track. */
interface ExtractorOutput {
    /** The output of track [id] of [type] (C.TRACK_TYPE_*, 3 = text). */
    fun track(id: Int, type: Int): ContentHelper
}

/** media3's TrackOutput: the output of one track, told its format. */
interface ContentHelper {
    fun format(format: TrackFormat)
}
