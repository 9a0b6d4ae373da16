package app.ui2

/** A row of the remote file picker: the item's [path] and [mimeType] ("inode/directory" for a folder). */
data class Callback(val path: String?, val mimeType: String?)
