/*
 * ChatEvent wrapping one ChatOverallSingleMessage, stored as the reference passed in.
 */
package app.talk.state;

import ru.pelrotra.talk.models.json.chat.ChatOverallSingleMessage;

public final class ChatMessageEvent implements ChatEvent {

    public final ChatOverallSingleMessage message;

    public ChatMessageEvent(
            ChatOverallSingleMessage message
    ) {
        this.message = message;
    }
}
