package zip

/** Okio's zip end-of-central-directory record (internal in okio, so a small replacement). */
class EndRecord(
    val commentLength: Int,
    val entryCount: Long,
    val centralDirectoryOffset: Long,
)
