package app.files

/** The text file being edited (FileLoadAction.saveFile): the editor's document. */
typealias FileDraft = MarkdownDoc
