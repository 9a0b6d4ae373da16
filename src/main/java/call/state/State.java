package call.state;

/**
 * A view state of the call and chat-list screens (flags, toggles, clear and reset markers).
 */
public interface State {
}
