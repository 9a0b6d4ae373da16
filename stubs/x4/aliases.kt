package x4

/** Compose ui-text TextFieldValue under a readable name. */
typealias DraftText = androidx.compose.ui.text.input.TextFieldValue
