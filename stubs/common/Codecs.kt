package common

import media.TrackFormat

// media3 MediaCodecUtil pieces (a stand-in: media3 is not served, there are no decoders here).

/** MediaCodecUtil.ScoreProvider. */
interface CodecScorer<T> {
    fun matchesEntry(o: T): Int
}

/** media3's MediaCodecInfo. */
interface CodecDescriptor {
    val mimeType: String

    fun supports(format: TrackFormat, isInitial: Boolean): Boolean

    fun supportsAdaptive(format: TrackFormat): Boolean
}

object CodecTypes {
    /**
     * MediaCodecUtil.getAlternativeCodecMimeType: E-AC3 JOC plays on an E-AC3 decoder; the Dolby
     * Vision cases need the codecs string, which TrackFormat does not carry.
     */
    @JvmStatic
    fun alternateType(format: TrackFormat): String? =
        if (format.sampleMimeType == "audio/eac3-joc") "audio/eac3" else null
}

/** app.core2.PendingTask under a second name. */
typealias PendingTask = app.core2.PendingTask
