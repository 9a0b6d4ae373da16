/*
 * Holds the user's file browser settings. By default, favorites and folders sort first, the folder
 * tree and extensions are shown, and hidden files are not.
 */
package app.files

data class FilesUserConfig(
    @JvmField val sortFavoritesFirst: Boolean = true,
    @JvmField val sortFoldersFirst: Boolean = true,
    @JvmField val folderTree: Boolean = true,
    @JvmField val defaultView: String = "list",
    @JvmField val showHidden: Boolean = false,
    @JvmField val showMimeColumn: Boolean = false,
    @JvmField val showExtensions: Boolean = true,
    @JvmField val cropImagePreviews: Boolean = false,
)
