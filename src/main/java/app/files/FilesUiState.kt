/*
 * Holds the whole file browser screen state as one immutable value. Its defaults describe a first
 * load at "/" in AllFiles mode, sorted by name ascending. Kotlin code moves from one state to the
 * next with the data class copy. Java code uses the companion's masked copy instead: it passes the
 * twenty-six fields from loading to snackbar by position, plus a bit mask. The masked copy then
 * builds its result by calling copy on the old state.
 */
package app.files

data class FilesUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val items: List<FileItem> = emptyList(),
    @JvmField val currentPath: String = "/",
    @JvmField val browseMode: FileLocation = FileLocation.AllFiles,
    @JvmField val error: String? = null,
    @JvmField val unauthorized: Boolean = false,
    @JvmField val openingFile: String? = null,
    @JvmField val editorLaunch: OfficeEditorLaunch? = null,
    @JvmField val openAction: BrowserScreens? = null,
    @JvmField val markdownDoc: MarkdownDoc? = null,
    @JvmField val searchQuery: String = "",
    @JvmField val searchResults: List<SearchHit> = emptyList(),
    @JvmField val searchActive: Boolean = false,
    @JvmField val selectedPaths: Set<String> = emptySet(),
    @JvmField val sortColumn: SortColumn = SortColumn.Name,
    @JvmField val sortDirection: SortOrder = SortOrder.Asc,
    @JvmField val userConfig: FilesUserConfig = FilesUserConfig(),
    @JvmField val storageStats: StorageStats = StorageStats(),
    @JvmField val folderTree: List<FolderTreeNode> = emptyList(),
    @JvmField val expandedTreePaths: Set<String> = emptySet(),
    @JvmField val expandedSidebarSections: Set<String> = emptySet(),
    @JvmField val detailsItem: FileItem? = null,
    @JvmField val detailsTab: ActivityTab = ActivityTab.Sharing,
    @JvmField val fileDetails: FileDetailsData? = null,
    @JvmField val detailsLoading: Boolean = false,
    @JvmField val renameItem: FileItem? = null,
    @JvmField val snackbar: String? = null,
    @JvmField val deleteConfirmItem: FileItem? = null,
    @JvmField val createFilePath: String? = null,
    @JvmField val createByTemplatePath: String? = null,
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val assignedTagIds: Set<String> = emptySet(),
) {
    /** The files list's name for loading. */
    val isLoading: Boolean get() = loading

    // Both functions do the same work and differ only in the name Java sees through @JvmName.
    // copyMaskedAs forwards every argument to copyMasked unchanged and in the same order. Any
    // change to the parameter list must therefore be made to both signatures together, or the
    // forwarding call stops matching.
    companion object {
        /**
         * The Java callers' copy: one value per field in the order below (searchActive and the
         * fields after snackbar are kept), and each set bit of mask keeps the field's old value.
         * The bits number the fields as the class declares them, searchActive's bit 12 included,
         * so the values from selectedPaths on are read under the next bit.
         */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(
            s: FilesUiState, loading: Boolean, items: List<*>?, currentPath: String?, browseMode: FileLocation?,
            error: String?, unauthorized: Boolean, openingFile: String?, editorLaunch: OfficeEditorLaunch?,
            openAction: BrowserScreens?, markdownDoc: MarkdownDoc?, searchQuery: String?, searchResults: List<*>?,
            selectedPaths: Set<*>?, sortColumn: SortColumn?, sortDirection: SortOrder?, userConfig: FilesUserConfig?,
            storageStats: StorageStats?, folderTree: List<*>?, expandedTreePaths: Set<*>?,
            expandedSidebarSections: Set<*>?, detailsItem: FileItem?, detailsTab: ActivityTab?,
            fileDetails: FileDetailsData?, detailsLoading: Boolean, renameItem: FileItem?, snackbar: String?, mask: Int,
        ): FilesUiState {
            // Maps a parameter's slot to its mask bit. Slots 0 to 11 use the same bit number, and
            // slots 12 to 25 use one higher, so bit 12 is never tested. For example, mask 1 keeps
            // loading, and mask 1 shl 13 (8192) keeps selectedPaths, which is slot 12. Mask 1 shl
            // 12 (4096) keeps nothing, so every passed value is used. Infix and binds tighter than
            // !=, so the test reads (mask and bit) != 0.
            fun keep(slot: Int) = mask and (1 shl (if (slot < 12) slot else slot + 1)) != 0
            // Builds the result with the data class copy, so s itself is untouched and any field
            // not named here carries over from it. For each named field, a set bit keeps s's value
            // and a clear bit takes the argument. Arguments for non-null fields must then be
            // non-null, because both !! and a cast of null to a non-null collection type throw.
            // The collection casts check only that the object is a List or Set, not its element
            // types, so wrong elements fail later when they are read.
            return s.copy(
                loading = if (keep(0)) s.loading else loading,
                items = if (keep(1)) s.items else items as List<FileItem>,
                currentPath = if (keep(2)) s.currentPath else currentPath!!,
                browseMode = if (keep(3)) s.browseMode else browseMode!!,
                error = if (keep(4)) s.error else error,
                unauthorized = if (keep(5)) s.unauthorized else unauthorized,
                openingFile = if (keep(6)) s.openingFile else openingFile,
                editorLaunch = if (keep(7)) s.editorLaunch else editorLaunch,
                openAction = if (keep(8)) s.openAction else openAction,
                markdownDoc = if (keep(9)) s.markdownDoc else markdownDoc,
                searchQuery = if (keep(10)) s.searchQuery else searchQuery!!,
                searchResults = if (keep(11)) s.searchResults else searchResults as List<SearchHit>,
                selectedPaths = if (keep(12)) s.selectedPaths else selectedPaths as Set<String>,
                sortColumn = if (keep(13)) s.sortColumn else sortColumn!!,
                sortDirection = if (keep(14)) s.sortDirection else sortDirection!!,
                userConfig = if (keep(15)) s.userConfig else userConfig!!,
                storageStats = if (keep(16)) s.storageStats else storageStats!!,
                folderTree = if (keep(17)) s.folderTree else folderTree as List<FolderTreeNode>,
                expandedTreePaths = if (keep(18)) s.expandedTreePaths else expandedTreePaths as Set<String>,
                expandedSidebarSections = if (keep(19)) s.expandedSidebarSections else expandedSidebarSections as Set<String>,
                detailsItem = if (keep(20)) s.detailsItem else detailsItem,
                detailsTab = if (keep(21)) s.detailsTab else detailsTab!!,
                fileDetails = if (keep(22)) s.fileDetails else fileDetails,
                detailsLoading = if (keep(23)) s.detailsLoading else detailsLoading,
                renameItem = if (keep(24)) s.renameItem else renameItem,
                snackbar = if (keep(25)) s.snackbar else snackbar,
            )
        }

        /** The same copy under the name FileActionCoroutine calls. */
        @JvmStatic
        @JvmName("copy")
        fun copyMaskedAs(
            s: FilesUiState, loading: Boolean, items: List<*>?, currentPath: String?, browseMode: FileLocation?,
            error: String?, unauthorized: Boolean, openingFile: String?, editorLaunch: OfficeEditorLaunch?,
            openAction: BrowserScreens?, markdownDoc: MarkdownDoc?, searchQuery: String?, searchResults: List<*>?,
            selectedPaths: Set<*>?, sortColumn: SortColumn?, sortDirection: SortOrder?, userConfig: FilesUserConfig?,
            storageStats: StorageStats?, folderTree: List<*>?, expandedTreePaths: Set<*>?,
            expandedSidebarSections: Set<*>?, detailsItem: FileItem?, detailsTab: ActivityTab?,
            fileDetails: FileDetailsData?, detailsLoading: Boolean, renameItem: FileItem?, snackbar: String?, mask: Int,
        ): FilesUiState = copyMasked(
            s, loading, items, currentPath, browseMode, error, unauthorized, openingFile, editorLaunch, openAction, markdownDoc,
            searchQuery, searchResults, selectedPaths, sortColumn, sortDirection, userConfig, storageStats, folderTree,
            expandedTreePaths, expandedSidebarSections, detailsItem, detailsTab, fileDetails, detailsLoading, renameItem, snackbar, mask,
        )
    }
}
