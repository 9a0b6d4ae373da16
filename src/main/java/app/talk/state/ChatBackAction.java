/*
 * Fieldless UiEvent singleton that ChatErrorHandler kind 0 posts to backEvents.
 */
package app.talk.state;

public final class ChatBackAction implements UiEvent {
    public static final ChatBackAction instance = new ChatBackAction();
}
