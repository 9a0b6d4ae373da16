package app.files

/**
 * Only name, directory flag and path are required; other metadata may be null.
 */
data class FileItem(
    val name: String,
    val isDirectory: Boolean,
    val relativePath: String,
    val fileId: Long? = null,
    val lastModified: Long? = null,
    val size: Long? = null,
    val mimeType: String? = null,
    val favorite: Boolean = false,
)
