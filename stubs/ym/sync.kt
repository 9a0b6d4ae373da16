@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ym

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreImpl

/** kotlinx.coroutines' MutexImpl (internal there) under its R8 name; c is unlock(owner). */
open class c_2(locked: Boolean) : MutexImpl(locked) {
    fun c(owner: Any?) = unlock(owner)

    companion object {
        /** The mutex's owner field updater (private there, read through its generated accessor). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val h0: AtomicReferenceFieldUpdater<Any, Any?> =
            MutexImpl::class.java.getMethod("access\$getOwner\$volatile\$FU").invoke(null) as AtomicReferenceFieldUpdater<Any, Any?>
    }
}

/** kotlinx.coroutines' SemaphoreImpl (internal there) under its R8 name; e is release(). */
open class h_2(permits: Int, acquiredPermits: Int) : SemaphoreImpl(permits, acquiredPermits) {
    fun e() = release()
}

/** The mutex's continuation with its owner (MutexImpl's private CancellableContinuationWithOwner), as the CancellableContinuation it is. */
typealias b_2 = CancellableContinuation<Unit>
