package common

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import media.TrackFormat

// media3 MediaCodecUtil pieces (there are no decoders here).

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
     * media3's MediaCodecUtil.getAlternativeCodecMimeType (E-AC3 JOC plays on an E-AC3 decoder); the Dolby
     * Vision cases need the codecs string, which TrackFormat does not carry.
     */
    @JvmStatic
    fun alternateType(format: TrackFormat): String? =
        MediaCodecUtil.getAlternativeCodecMimeType(Format.Builder().setSampleMimeType(format.sampleMimeType).build())
}

/** app.core2.PendingTask under a second name. */
typealias PendingTask = app.core2.PendingTask
