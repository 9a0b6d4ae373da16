package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** CallbackToFutureAdapter's SafeFuture under its R8 name: a ListenableFuture. */
public interface n_2<V> extends ListenableFuture<V> {
}
