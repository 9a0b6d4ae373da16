package app.files

/**
 * Defaults used when no value is given; defaultView is a plain string.
 */
data class FilesUserConfig(
    val sortFavoritesFirst: Boolean = true,
    val sortFoldersFirst: Boolean = true,
    val folderTree: Boolean = true,
    val defaultView: String = "list",
    val showHidden: Boolean = false,
    val showMimeColumn: Boolean = false,
    val showExtensions: Boolean = true,
    val cropImagePreviews: Boolean = false,
)
