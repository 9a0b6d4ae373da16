/*
 * Two distinct fieldless ChatNavigationEvent instances, first and second, told apart only by
 * identity.
 */
package app.talk.state;

public final class ChatCloseEvent implements ChatNavigationEvent {
    public static final ChatCloseEvent first = new ChatCloseEvent();
    public static final ChatCloseEvent second = new ChatCloseEvent();
}
