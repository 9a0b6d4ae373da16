package extractor

import androidx.media3.extractor.CeaUtil
import mediautil.ParsableBytes

/** media3's SEI and user-data caption readers' consume steps: the caption bytes go to media3's CeaUtil. */
object CaptionReader {
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableBytes, outputs: Array<OutputTrack>) = CeaUtil.consume(timeUs, data, outputs)

    /** An MPEG user-data payload: only ATSC (GA94) closed captions are read, as media3's UserDataReader (not public) does. */
    @JvmStatic
    fun consumeUserData(timeUs: Long, data: ParsableBytes, outputs: Array<OutputTrack>) {
        if (data.bytesLeft() < 9) return
        val startCode = data.readInt()
        val identifier = data.readInt()
        val typeCode = data.readUnsignedByte()
        if (startCode == 0x1B2 && identifier == CeaUtil.USER_DATA_IDENTIFIER_GA94 && typeCode == CeaUtil.USER_DATA_TYPE_CODE_MPEG_CC) {
            CeaUtil.consumeCcData(timeUs, data, outputs)
        }
    }
}

/** media3's TrackOutput. */
typealias OutputTrack = androidx.media3.extractor.TrackOutput

/** media3's FlacStreamMetadata: a FLAC stream's sample rate and length in samples. */
typealias StreamMetadata = androidx.media3.extractor.FlacStreamMetadata

/** Maps a time in microseconds to a position in a stream. */
interface TimeConverter {
    fun convert(timeUs: Long): Long
}
