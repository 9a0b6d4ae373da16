package files

/** A file on the account's storage (app.call.SuspendTask kind 6 downloads its text): app.files.FileItem. */
typealias RemoteDocument = app.files.FileItem
