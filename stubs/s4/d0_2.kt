@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package s4

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand

/**
 * A library lambda with no captured values; [kind] picks its body. Kinds 25 to 29 are Compose foundation's
 * TextFieldKeyInput key-command lambdas given to TextFieldPreparedSelection's deleteIfSelectedOr: delete the previous
 * character, the next character, the previous word, the next word, and back to the line's start (app.ui8.w0_2 kind 0
 * deletes to the line's end). No other kind's body is known.
 */
class d0_2(@JvmField val kind: Int) : (TextFieldPreparedSelection) -> EditCommand? {
    override fun invoke(selection: TextFieldPreparedSelection): EditCommand? {
        val end = selection.selection.end
        return when (kind) {
            25 -> selection.getPrecedingCodePointOrEmojiStartIndex()
                .takeIf { it != BaseTextPreparedSelection.NoCharacterFound }?.let { DeleteSurroundingTextCommand(end - it, 0) }
            26 -> selection.getNextCharacterIndex()
                .takeIf { it != BaseTextPreparedSelection.NoCharacterFound }?.let { DeleteSurroundingTextCommand(0, it - end) }
            27 -> selection.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            28 -> selection.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - end) }
            29 -> selection.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            else -> throw UnsupportedOperationException("s4.d0_2 kind $kind is not known")
        }
    }
}
