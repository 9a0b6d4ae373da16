/*
 * Defines a fixed set of fieldless ChatActionEvent singletons; since equals is not overridden,
 * they can only be told apart by identity.
 */
package app.talk.state;

public final class ChatActionEvent implements UiEvent {
    /**
     * Each field is a separate object with no data, so a check must compare against the exact
     * field, as ChatErrorHandler kind 1 does when it posts actionA.
     */
    public static final ChatActionEvent actionA = new ChatActionEvent();
    public static final ChatActionEvent actionB = new ChatActionEvent();
    public static final ChatActionEvent actionC = new ChatActionEvent();
    public static final ChatActionEvent actionD = new ChatActionEvent();
    public static final ChatActionEvent actionE = new ChatActionEvent();
    public static final ChatActionEvent actionF = new ChatActionEvent();
    public static final ChatActionEvent actionG = new ChatActionEvent();
    public static final ChatActionEvent actionH = new ChatActionEvent();
    public static final ChatActionEvent actionI = new ChatActionEvent();
    public static final ChatActionEvent actionJ = new ChatActionEvent();
    public static final ChatActionEvent actionK = new ChatActionEvent();
    public static final ChatActionEvent actionL = new ChatActionEvent();
    public static final ChatActionEvent actionM = new ChatActionEvent();
    public static final ChatActionEvent actionN = new ChatActionEvent();
    public static final ChatActionEvent actionO = new ChatActionEvent();
    /** Posted by LeaveRoomObserver once the server confirms the room was left. */
    public static final ChatActionEvent leftRoomEvent = new ChatActionEvent();
    /**
     * leftRoomState is a different object from leftRoomEvent, so a check against one never matches
     * the other.
     */
    public static final ChatActionEvent leftRoomState = new ChatActionEvent();
}
