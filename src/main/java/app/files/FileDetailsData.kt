package app.files

/**
 * What the details panel shows for one item: its shares and activities, or the error that stopped
 * loading them.
 */
data class FileDetailsData(
    val shares: List<FileShareEntry> = emptyList(),
    val activities: List<ActivityEntry> = emptyList(),
    val message: String? = null,
)
