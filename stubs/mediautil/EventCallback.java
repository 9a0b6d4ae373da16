package mediautil;

/** media3's ListenerSet.Event under an invented name: the event, sent to one listener. */
public interface EventCallback {
    void invoke(Object listener);
}
