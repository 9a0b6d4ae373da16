package files

/** The files screen's state (app.call.SuspendTask kinds 3 and 4): app.files.FilesUiState. */
typealias FilesUiState = app.files.FilesUiState
