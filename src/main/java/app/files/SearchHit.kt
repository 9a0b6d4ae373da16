package app.files

/**
 * One result of the server's files search provider.
 */
data class SearchHit(
    val name: String,
    val path: String,
    val isFolder: Boolean,
    val fileId: Long? = null,
)
