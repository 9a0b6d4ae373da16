package filebrowser.mapping

/** The holder a directory read keeps its last PROPFIND response in: the same class as app.filebrowser.model.ReadResult. */
typealias ResponseHolder = app.filebrowser.model.ReadResult
