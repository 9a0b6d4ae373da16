package extractor

import mediautil.ParsableBytes

/**
 * Stand-in for media3's caption (SEI) reader and the types around it: media3 is not served, so
 * nothing is decoded and no track gets a sample.
 */
object CaptionReader {
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableBytes, outputs: Array<OutputTrack>) {}

    @JvmStatic
    fun consumeUserData(timeUs: Long, data: ParsableBytes, outputs: Array<OutputTrack>) {}
}

/** media3's TrackOutput (nothing is written to it here). */
interface OutputTrack

/** A FLAC stream's sample rate and length in samples. */
class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)

/** Maps a time in microseconds to a position in a stream. */
interface TimeConverter {
    fun convert(timeUs: Long): Long
}
