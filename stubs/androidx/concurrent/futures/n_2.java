package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

/** CallbackToFutureAdapter's SafeFuture under its R8 name: a ListenableFuture; X is its delegate, the future cancel acts on. */
public abstract class n_2<V> implements ListenableFuture<V> {
    public final Future<V> X = this;
}
