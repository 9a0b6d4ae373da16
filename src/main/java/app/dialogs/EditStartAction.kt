package app.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.talk.ScheduledMessage

/** Kind 1: the sheet's edit entry: the selected message is edited, starting from its text, and the sheet closes. */
class EditStartAction(
    private val selectedMessage: MutableState<ScheduledMessage?>,
    private val editedMessageText: MutableState<String>,
    private val editingMessage: MutableState<ScheduledMessage?>,
    private val editText: MutableState<TextFieldValue>,
    private val showActionsSheet: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val message = selectedMessage.value
        editingMessage.value = message
        editedMessageText.value = message?.message.orEmpty()
        editText.value = TextFieldValue(editedMessageText.value)
        showActionsSheet.value = false
    }
}
