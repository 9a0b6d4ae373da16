/*
 * Two distinct fieldless DraftAttachment instances, first and second, told apart by identity.
 */
package app.talk.state;

public final class ChatSelectEvent implements DraftAttachment {
    public static final ChatSelectEvent first = new ChatSelectEvent();
    public static final ChatSelectEvent second = new ChatSelectEvent();
}
