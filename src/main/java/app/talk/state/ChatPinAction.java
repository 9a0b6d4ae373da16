/*
 * Fieldless UiEvent with one shared instance, matched by identity.
 */
package app.talk.state;

public final class ChatPinAction implements UiEvent {
    public static final ChatPinAction instance = new ChatPinAction();
}
