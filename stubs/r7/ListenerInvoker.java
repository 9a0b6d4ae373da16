package r7;

import androidx.media3.common.util.ListenerSet;

/** media3 ListenerSet.Event under an invented name: invoke hands the event to one listener. */
public interface ListenerInvoker extends ListenerSet.Event<Object> {
}
