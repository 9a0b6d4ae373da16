package futures;

import async.CancellableFuture;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's Futures under an invented name: immediate (immediateFuture) and wrap (nonCancellationPropagating, Guava's). */
public final class Futures {
    private Futures() {
    }

    public static CancellableFuture immediate(Object value) {
        return new FutureResult(0, value);
    }

    /** A future done as the input is done; cancelling it leaves the input running. */
    public static CancellableFuture wrap(CancellableFuture input) {
        return new Shielded(com.google.common.util.concurrent.Futures.nonCancellationPropagating(input));
    }

    private static final class Shielded extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
            implements CancellableFuture {
        Shielded(ListenableFuture<Object> delegate) {
            super(delegate);
        }
    }
}
