@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chat4

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.EditCommand

/** TextFieldPreparedSelection.deleteIfSelectedOr (Compose foundation, internal there) under its R8 name (j2.n0_2.a). */
@Suppress("UNCHECKED_CAST")
fun TextFieldPreparedSelection.a(or: Function1<*, *>): List<EditCommand>? =
    deleteIfSelectedOr(or as TextFieldPreparedSelection.() -> EditCommand?)
