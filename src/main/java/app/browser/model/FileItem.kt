package app.browser.model

/** A remote file browser row: the same class as the file picker's app.ui2.Callback. */
typealias FileItem = app.ui2.Callback
