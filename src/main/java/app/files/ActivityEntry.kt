package app.files

/**
 * One entry of a file's activity stream.
 */
data class ActivityEntry(
    val id: Long,
    val user: String,
    val message: String,
    val timestampMillis: Long,
)
