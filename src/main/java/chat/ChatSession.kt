package chat

import kotlinx.coroutines.flow.MutableStateFlow

/** A chat's message input: the text typed so far (ActionRunner kind 1 sets it). */
class ChatSession {
    val inputText = InputText()
}

/** A chat input's text; f sets it. */
class InputText : MutableStateFlow<String> by MutableStateFlow("") {
    fun f(text: String) {
        value = text
    }
}
