package app.coroutines3

import kotlin.coroutines.Continuation

/**
 * Coil's RealImageLoader under an invented name: execute(owner, request, ...) starts the loader's
 * execute with the caller's continuation; a resumed call (request null) hands back the value the
 * continuation was resumed with.
 */
class CursorColumns(@JvmField val loader: coil.ImageLoader) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun execute(owner: CursorColumns, request: Any?, a: Any?, b: Any?, c: Any?, continuation: SuspendContinuation): Any? {
            if (request == null) return continuation.result
            val run = coil.ImageLoader::execute as (coil.ImageLoader, coil.request.ImageRequest, Continuation<Any?>) -> Any?
            return run(owner.loader, request as coil.request.ImageRequest, continuation as Continuation<Any?>)
        }
    }
}
