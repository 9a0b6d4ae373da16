package app.main

/** An app menu line: a section to open, or (tab null) a server path opened in the browser. */
data class AppMenuEntry(
    val tab: AppMenuTab?,
    val label: String,
    val key: String,
    val path: String?,
)
