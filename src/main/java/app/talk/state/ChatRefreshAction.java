/*
 * Single shared UiEvent instance with no state of its own.
 */
package app.talk.state;

public final class ChatRefreshAction implements UiEvent {
    public static final ChatRefreshAction instance = new ChatRefreshAction();
}
