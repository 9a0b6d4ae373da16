/*
 * Runs one of two send actions chosen by mode, over untyped MutableState holders whose contents
 * depend on that mode. Mode 0 sends a trimmed subject and body, then resets the form. Any other
 * mode sends an edited ChatItem only when its text has changed.
 */
package app.mail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.ChatItem
import ru.pelrotra.talk.chat.ScheduledMessagesActivity

class SendMessageAction(
    private val mode: Int,
    private val onSend: (Any, Any) -> Unit,
    private val subjectState: MutableState<Any?>,
    private val bodyState: MutableState<Any?>,
    private val sendingState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // These casts throw unless both holders carry Strings in mode 0.
                val subject = (subjectState.value as String).trim()
                val body = (bodyState.value as String).trim()
                onSend(subject, body)
                // onSend has already received the trimmed values, so clearing the fields
                // afterwards loses nothing.
                sendingState.value = false
                subjectState.value = ""
                bodyState.value = ""
            }
            else -> {
                val scheduledFlags = ScheduledMessagesActivity.DEFAULT_FLAGS
                val message = subjectState.value as ChatItem?
                if (message != null) {
                    // Uses serverId when present, otherwise localId, narrowed to Int.
                    val messageId = (message.serverId?.toLong() ?: message.localId).toInt()
                    val newText = (bodyState.value as TextFieldValue).text
                    // Here sendingState holds the text from before editing; only a non-blank
                    // change after trimming is sent, and newText goes out untrimmed.
                    if (!newText.isBlank() && newText.trim() != (sendingState.value as String).trim()) {
                        onSend(message.copy(text = newText), messageId)
                    }
                }
            }
        }
    }
}
