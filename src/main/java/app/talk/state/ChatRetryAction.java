/*
 * UiEvent singleton without data, reached through instance.
 */
package app.talk.state;

public final class ChatRetryAction implements UiEvent {
    public static final ChatRetryAction instance = new ChatRetryAction();
}
