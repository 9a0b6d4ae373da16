package tracks

import androidx.media3.extractor.ts.TsPayloadReader

/**
 * media3's TsPayloadReader.TrackIdGenerator with its check callable: each member hands on to media3's (ids from
 * firstTrackId in steps of trackIdIncrement, format ids "programNumber/trackId").
 */
class TrackIdGenerator private constructor(private val ids: TsPayloadReader.TrackIdGenerator) {
    constructor(programNumber: Int, firstTrackId: Int, trackIdIncrement: Int) :
        this(TsPayloadReader.TrackIdGenerator(programNumber, firstTrackId, trackIdIncrement))

    constructor(firstTrackId: Int, trackIdIncrement: Int) : this(TsPayloadReader.TrackIdGenerator(firstTrackId, trackIdIncrement))

    fun generateNewId() = ids.generateNewId()

    /** Throws until [generateNewId] has run once (media3's own check, run by its getter). */
    fun checkInitialized() {
        ids.trackId
    }

    val trackId: Int
        get() = ids.trackId

    val formatId: String
        get() = ids.formatId
}
