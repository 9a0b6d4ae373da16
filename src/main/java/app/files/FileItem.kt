package app.files

/**
 * Only name, directory flag and path are required; other metadata may be null.
 */
data class FileItem(
    @JvmField val name: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val relativePath: String,
    @JvmField val fileId: Long? = null,
    @JvmField val lastModified: Long? = null,
    @JvmField val size: Long? = null,
    @JvmField val mimeType: String? = null,
    @JvmField val favorite: Boolean = false,
    /** The display name of the item's owner, as the server gives it. */
    @JvmField val owner: String? = null,
)
