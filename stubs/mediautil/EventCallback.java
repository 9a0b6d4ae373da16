package mediautil;

import androidx.media3.common.util.ListenerSet;

/** media3's ListenerSet.Event under an invented name (Java implements it): the event, sent to one listener. */
public interface EventCallback extends ListenerSet.Event<Object> {
    void invoke(Object listener);
}
