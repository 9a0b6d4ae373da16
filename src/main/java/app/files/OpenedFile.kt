package app.files

/** The editor screens name the document launch by this name. */
typealias OpenedFile = OfficeEditorLaunch
