package app.ui.binding

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

/** Compose ui-text EditProcessor under its R8 name. */
typealias t_2 = EditProcessor

/** EditProcessor.apply. */
@Suppress("UNCHECKED_CAST")
fun EditProcessor.v(commands: List<*>): TextFieldValue = apply(commands as List<EditCommand>)
