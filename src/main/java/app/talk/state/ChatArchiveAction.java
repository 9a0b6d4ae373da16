/*
 * Fieldless UiEvent singleton; its one shared instance is the value to use.
 */
package app.talk.state;

public final class ChatArchiveAction implements UiEvent {
    public static final ChatArchiveAction instance = new ChatArchiveAction();
}
