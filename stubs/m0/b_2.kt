package m0

import androidx.concurrent.futures.AbstractResolvableFuture

/** A ListenableFuture that CameraX's future helpers complete (concurrent-futures' AbstractResolvableFuture). */
open class b_2 : AbstractResolvableFuture<Any?>() {
    fun complete(value: Any?): Boolean = set(value)

    fun fail(error: Throwable): Boolean = setException(error)

    /** Completes as [future] completes; cancelling this one cancels [future]. */
    fun follow(future: ah.c_2): Boolean = setFuture(future)
}
