package files

/**
 * A file or folder of a listing as the sort comparators see it: name, folder flag, modification
 * time, size in bytes and whether it is pinned to the top.
 */
data class FileEntry(
    val name: String,
    val isFolder: Boolean,
    val modified_at: Long,
    val size: Long,
    val pinned: Boolean = false,
)
