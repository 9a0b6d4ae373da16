/*
 * Shared fieldless UiEvent instance, compared by reference.
 */
package app.talk.state;

public final class ChatSearchAction implements UiEvent {
    public static final ChatSearchAction instance = new ChatSearchAction();
}
