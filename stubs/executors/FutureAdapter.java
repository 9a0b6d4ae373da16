package executors;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l;

import async.CancellableFuture;

/** androidx.concurrent's CallbackToFutureAdapter under an invented name: create is getFuture, seen as a CancellableFuture. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    @SuppressWarnings("unchecked")
    public static CancellableFuture create(l resolver) {
        return futures.ResolversKt.resolveFuture(completer -> resolver.h(new k(completer)));
    }
}
