/*
 * ChatEvent with no fields or methods; its type is the whole message.
 */
package app.talk.state;

public final class ChatMuteEvent implements ChatEvent {
}
