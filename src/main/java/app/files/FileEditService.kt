package app.files

/** What saves an edited text file (FileLoadAction.saveFile): the WebDAV client's save. */
typealias FileEditService = WebDavClient
