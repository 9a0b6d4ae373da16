package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** CameraX's FutureChain (a stand-in: CameraX is not served): mCompleter completes the chain's own future, set once. */
open class FutureChain<V> {
    @JvmField
    var mCompleter: CallbackToFutureAdapter.Completer<V>? = null
}
