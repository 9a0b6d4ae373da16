/*
 * Fieldless ChatEvent singleton; code compares against the shared instance.
 */
package app.talk.state;

public final class ChatReadEvent implements ChatEvent {
    public static final ChatReadEvent instance = new ChatReadEvent();
}
