package app.files

/**
 * Quota figures from the files app's stats call; a failed call gives the zero defaults.
 */
data class StorageStats(
    val usedBytes: Long = 0L,
    val usage: String = "",
    val totalBytes: Long = 0L,
)
