/*
 * Fieldless UiEvent that ChatLoadHandler kind 1 posts to chatListState when loading fails.
 */
package app.talk.state;

public final class ChatEmptyAction implements UiEvent {
    public static final ChatEmptyAction instance = new ChatEmptyAction();
}
