/*
 * Two distinct fieldless ChatEvent instances, each equal only to itself.
 */
package app.talk.state;

public final class ChatOpenEvent implements ChatEvent {
    public static final ChatOpenEvent first = new ChatOpenEvent();
    public static final ChatOpenEvent second = new ChatOpenEvent();
}
