/*
 * Fieldless UiEvent singleton, matched by identity through its shared instance.
 */
package app.talk.state;

public final class ChatLeaveAction implements UiEvent {
    public static final ChatLeaveAction instance = new ChatLeaveAction();
}
