@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package app.ui8

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand

/**
 * A Compose foundation key-command lambda under its R8 name, given to TextFieldPreparedSelection's
 * deleteIfSelectedOr; [kind] picks its body. Kind 0 deletes to the line's end. No other kind is known.
 */
class w0_2(private val kind: Int) : (TextFieldPreparedSelection) -> EditCommand? {
    override fun invoke(selection: TextFieldPreparedSelection): EditCommand? = when (kind) {
        0 -> selection.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - selection.selection.end) }
        else -> throw UnsupportedOperationException("app.ui8.w0_2 kind $kind is not known")
    }
}
