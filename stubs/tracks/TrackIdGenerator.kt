package tracks

/**
 * media3's TsPayloadReader.TrackIdGenerator (stand-in: media3-extractor is not served): hands out
 * track ids from [firstTrackId] in steps of [trackIdIncrement], each with a format id
 * "programNumber/trackId" (no prefix when the program number is unset, Int.MIN_VALUE).
 */
class TrackIdGenerator(programNumber: Int, private val firstTrackId: Int, private val trackIdIncrement: Int) {
    constructor(firstTrackId: Int, trackIdIncrement: Int) : this(Int.MIN_VALUE, firstTrackId, trackIdIncrement)

    private val prefix = if (programNumber != Int.MIN_VALUE) "$programNumber/" else ""
    private var id = Int.MIN_VALUE
    private var format = ""

    fun generateNewId() {
        id = if (id == Int.MIN_VALUE) firstTrackId else id + trackIdIncrement
        format = prefix + id
    }

    /** Throws until [generateNewId] has run once. */
    fun checkInitialized() {
        if (id == Int.MIN_VALUE) throw IllegalStateException("generateNewId() must be called before retrieving ids.")
    }

    val trackId: Int
        get() {
            checkInitialized()
            return id
        }

    val formatId: String
        get() {
            checkInitialized()
            return format
        }
}
