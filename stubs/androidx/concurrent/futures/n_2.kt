package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Future

/**
 * CallbackToFutureAdapter's SafeFuture under its R8 name: a ListenableFuture; X is its delegate, the future cancel acts on.
 * An interface: build/bridge.txt makes the library's futures implement it.
 */
interface n_2<V> : ListenableFuture<V> {
    val X: Future<*> get() = this
}
