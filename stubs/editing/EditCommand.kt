package editing

import textrange.Range
import textrange.StyledText

/** Compose's EditCommand: one change to an edit buffer. */
typealias EditCommand = androidx.compose.ui.text.input.EditCommand

/** Compose's TextFieldValue under an invented name: the text, its selection and composition. */
data class EditResult(val text: StyledText, val selection: Range, val composition: Range?)

/** Compose's CommitTextCommand(text, newCursorPosition). */
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
