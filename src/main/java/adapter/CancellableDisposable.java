/*
 * Pairs a volatile disposed flag with a c_2 subscription: dispose sets the flag and then cancels
 * the subscription, and h reports the flag.
 */
package adapter;

import qp.c_2;
import wk.b_2;

public final class CancellableDisposable implements b_2 {

    public final c_2 subscription;
    public volatile boolean disposed;

    public CancellableDisposable(c_2 subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void dispose() {
        disposed = true;
        subscription.cancel();
    }

    @Override
    public final boolean h() {
        return disposed;
    }
}
