/*
 * Two fieldless FilesViewModel instances, first and second, distinct only by identity.
 */
package app.talk.state;

public final class ChatStateEvent implements FilesViewModel {
    public static final ChatStateEvent first = new ChatStateEvent();
    public static final ChatStateEvent second = new ChatStateEvent();
}
