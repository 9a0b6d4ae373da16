/*
 * UI event that carries one loaded ChatOverallSingleMessage.
 */
package app.talk.state

import ru.pelrotra.talk.models.json.chat.ChatOverallSingleMessage

class MessageLoaded(val msg: ChatOverallSingleMessage) : UiEvent
