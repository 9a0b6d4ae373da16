package state;

/**
 * What the app's merged callbacks (app.core2.PendingTask) answer to when a state is watched: isExpired is the
 * condition polled by a timed wait (media3's Supplier<Boolean> of waitUninterruptibly), onDismiss a dialog's dismiss.
 */
public interface StateObserver {
    boolean isExpired();

    void onDismiss();
}
