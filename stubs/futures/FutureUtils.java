/*
 * Passes the input's outcome on; unlike CameraX, cancelling the completer leaves the input
 * running.
 */
package futures;

import androidx.concurrent.futures.k;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** CameraX's Futures.propagate under an invented name: the input's result, failure or cancellation goes to the completer. */
public final class FutureUtils {
    private FutureUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void propagate(ListenableFuture<?> input, k completer) {
        input.addListener(() -> {
            try {
                completer.b(input.get());
            } catch (CancellationException e) {
                completer.real.setCancelled();
            } catch (ExecutionException e) {
                completer.c(e.getCause() != null ? e.getCause() : e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.c(e);
            }
        }, Runnable::run);
    }
}
