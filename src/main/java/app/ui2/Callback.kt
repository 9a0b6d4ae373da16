package app.ui2

/**
 * A row of the remote file picker: the item's [path] and [mimeType] ("inode/directory" for a folder), its shown
 * [name], [size] in bytes, [modified] time (epoch ms) and the flags its row is drawn by.
 */
data class Callback(
    val path: String?,
    val mimeType: String?,
    val name: String? = null,
    val size: Long = 0,
    val modified: Long = 0,
    val isFavorite: Boolean = false,
    val isEncrypted: Boolean = false,
    val hasPreview: Boolean = false,
    val isSelectable: Boolean = true,
    val isInCurrentFolder: Boolean = true,
)
