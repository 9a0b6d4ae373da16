/*
 * ChatEvent singleton carrying no data; use the shared instance.
 */
package app.talk.state;

public final class ChatScrollEvent implements ChatEvent {
    public static final ChatScrollEvent instance = new ChatScrollEvent();
}
