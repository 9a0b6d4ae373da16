/*
 * Fieldless ChatEvent singleton, told apart from other events by reference.
 */
package app.talk.state;

public final class ChatSyncEvent implements ChatEvent {
    public static final ChatSyncEvent instance = new ChatSyncEvent();
}
