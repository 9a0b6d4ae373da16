package executors;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l;

import async.CancellableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** androidx.concurrent's CallbackToFutureAdapter under an invented name: create is getFuture, seen as a CancellableFuture. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CancellableFuture create(l resolver) {
        return new Wrapped(CallbackToFutureAdapter.getFuture(completer -> resolver.h(new k(completer))));
    }

    /** The adapter's future, handed on to as a CancellableFuture. */
    private static final class Wrapped implements CancellableFuture {
        private final ListenableFuture<Object> future;

        Wrapped(ListenableFuture<Object> future) {
            this.future = future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }

        @Override
        public String toString() {
            return future.toString();
        }
    }
}
