package editor

/** The editor's document launch under the name the editor screen's content uses. */
typealias OpenedFile = app.files.OfficeEditorLaunch
