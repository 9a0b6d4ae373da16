package app.files

/**
 * A text document opened in the file editor: where it lives and the text loaded from it.
 */
data class MarkdownDoc(
    val relativePath: String,
    val name: String,
    val content: String,
)
