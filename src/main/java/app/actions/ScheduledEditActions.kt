package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.talk.ScheduledMessage

/** Kind 5: the edit dialog's text field changed (app.chat3.ScheduledMessagesScreenContent). */
class TextValueSetter(private val state: MutableState<TextFieldValue>, private val kind: Int) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}

/** Kind 1: the edit dialog is dismissed: no message is edited and its text is cleared. */
class EditDismissAction(
    private val editingMessage: MutableState<ScheduledMessage?>,
    private val editedMessageText: MutableState<String>,
    private val editText: MutableState<TextFieldValue>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        editingMessage.value = null
        editedMessageText.value = ""
        editText.value = TextFieldValue("")
    }
}

/** Kind 1: the edited text is sent for the message being edited ([onSendEdited]), and the dialog closes. */
class EditConfirmAction(
    private val kind: Int,
    private val onSendEdited: (ScheduledMessage, String) -> Unit,
    private val editingMessage: MutableState<ScheduledMessage?>,
    private val editText: MutableState<TextFieldValue>,
    private val editedMessageText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val message = editingMessage.value ?: return
        onSendEdited(message, editText.value.text)
        EditDismissAction(editingMessage, editedMessageText, editText, 1)()
    }
}
