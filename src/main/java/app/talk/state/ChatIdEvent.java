/*
 * ChatEvent carrying a single long chat id that is fixed at construction.
 */
package app.talk.state;

public final class ChatIdEvent implements ChatEvent {

    public final long chatId;

    public ChatIdEvent(long id) {
        this.chatId = id;
    }
}
