/*
 * Marker interface with no methods, implemented by chat event types such as ChatIdEvent and
 * ChatMessageEvent.
 */
package app.talk.state;

public interface ChatEvent {
}
