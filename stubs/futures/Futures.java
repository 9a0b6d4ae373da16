package futures;

import androidx.concurrent.futures.ResolvableFuture;

import async.CancellableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** CameraX's Futures under an invented name: immediate (immediateFuture) and wrap (nonCancellationPropagating). */
public final class Futures {
    private Futures() {
    }

    public static CancellableFuture immediate(Object value) {
        return new FutureResult(0, value);
    }

    /** A future done as the input is done; cancelling it leaves the input running. */
    public static CancellableFuture wrap(CancellableFuture input) {
        ResolvableFuture<Object> out = ResolvableFuture.create();
        input.addListener(() -> {
            try {
                out.set(input.get());
            } catch (ExecutionException e) {
                out.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                out.cancel(false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                out.setException(e);
            }
        }, Runnable::run);
        return new CancellableFuture() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                out.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return out.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return out.isCancelled();
            }

            @Override
            public boolean isDone() {
                return out.isDone();
            }

            @Override
            public Object get() throws InterruptedException, ExecutionException {
                return out.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return out.get(timeout, unit);
            }
        };
    }
}
