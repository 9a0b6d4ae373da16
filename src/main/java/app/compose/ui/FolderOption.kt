package app.compose.ui

/**
 * An entry of the compose screen's cloud folder list (app.mail.FolderListItem): its title and
 * whether it is a folder (else a file), which picks the row's icon.
 */
data class FolderOption(val title: String, val isFolder: Boolean)
