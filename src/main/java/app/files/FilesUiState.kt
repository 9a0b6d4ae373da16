package app.files

/**
 * Immutable state for the files screen, changed through copy(). It starts with loading true and
 * currentPath at the root "/", so the first state is a loading one. Nullable fields default to
 * null, and the lists and sets start empty.
 */
data class FilesUiState(
    val loading: Boolean = true,
    val items: List<FileItem> = emptyList(),
    val currentPath: String = "/",
    val browseMode: FileLocation = FileLocation.FILES,
    val error: String? = null,
    val unauthorized: Boolean = false,
    val openingFile: String? = null,
    val editorLaunch: OfficeEditorLaunch? = null,
    val openAction: BrowserScreens? = null,
    val markdownDoc: MarkdownDoc? = null,
    val searchQuery: String = "",
    val searchResults: List<FileItem> = emptyList(),
    val searchActive: Boolean = false,
    val selectedPaths: Set<String> = emptySet(),
    val sortColumn: SortKey = SortKey.NAME,
    val sortDirection: SortOrder = SortOrder.ASC,
    val userConfig: FilesUserConfig = FilesUserConfig(),
    val storageStats: StorageStats = StorageStats(),
    val folderTree: List<FileItem> = emptyList(),
    val expandedTreePaths: Set<String> = emptySet(),
    val expandedSidebarSections: Set<String> = emptySet(),
    val detailsItem: FileItem? = null,
    val detailsTab: ActivityTab = ActivityTab.DETAILS,
    val fileDetails: FileDetailsData? = null,
    val detailsLoading: Boolean = false,
    val renameItem: FileItem? = null,
    val snackbar: String? = null,
)
