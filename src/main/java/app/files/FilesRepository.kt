package app.files

/** Where the file lists come from (FileLoadAction.loadFolder, FilterEditorAction kind 0): the WebDAV client. */
typealias FilesRepository = WebDavClient
