package app.files

/** What FilterEditorAction kind 0 asks the files repository for: the folder to list, relative to the user's root. */
class FilesRequest(@JvmField val path: String)
