package app.files

/**
 * One folder of the server's folder tree; path is relative to the user's root, without a leading
 * slash.
 */
data class FolderTreeNode(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val displayName: String,
    @JvmField val path: String,
    @JvmField val children: List<FolderTreeNode> = emptyList(),
)
