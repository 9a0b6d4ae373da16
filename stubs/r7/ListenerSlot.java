package r7;

import androidx.media3.common.FlagSet;

/**
 * Stand-in: media3 ListenerSet's package-private ListenerHolder (one listener with its release flag, the event flags
 * of the running iteration and whether it needs the iteration-finished call); written from its caller in
 * app/compat/DispatchRunnable.java.
 */
public final class ListenerSlot {
    public final Object listener;
    public final Tracker tracker = new Tracker();
    public boolean removed;
    public boolean active;

    public ListenerSlot(Object listener) {
        this.listener = listener;
    }

    /** The holder's FlagSet.Builder: track adds an event flag. */
    public static final class Tracker {
        public final FlagSet.Builder flags = new FlagSet.Builder();

        public void track(int flag) {
            flags.add(flag);
        }
    }
}
