@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.chat4

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

// Compose text-input members under the R8 names ChatStateHandler's compiled key and edit handling reads.

/** EditProcessor.apply. */
@Suppress("UNCHECKED_CAST")
fun EditProcessor.v(commands: List<*>): TextFieldValue = apply(commands as List<EditCommand>)

/** TextInputSession.updateState(old, new). */
fun TextInputSession.a(oldValue: TextFieldValue?, newValue: TextFieldValue) = updateState(oldValue, newValue)

private val applyCommands by lazy {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }
}

/** TextFieldKeyInput's apply(commands): private there, reached by reflection. */
fun TextFieldKeyInput.a(commands: List<*>) {
    applyCommands.invoke(this, commands)
}

/** TextFieldKeyInput.selectionManager; its copy(cancelSelection) d, paste p, cut f. */
val TextFieldKeyInput.b: androidx.compose.foundation.text.selection.TextFieldSelectionManager get() = selectionManager
fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.d(cancelSelection: Boolean) = copy(cancelSelection)
fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.p() = paste()
fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.f() = cut()

/** TextFieldValue: a its text, b its selection (packed TextRange). */
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = selection.packedValue
val androidx.compose.ui.text.AnnotatedString.X: String get() = text

/** Job.invokeOnCompletion(handler). */
fun kotlinx.coroutines.Job.F(handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle = invokeOnCompletion(handler)
