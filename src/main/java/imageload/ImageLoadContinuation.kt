/*
 * Continuation state for a suspending lifecycle wait. On resume it stores the result, sets the
 * sign bit of label, and calls awaitLifecycle again with itself.
 */
package imageload

import coroutine.Continuation
import coroutineimpl.ContinuationImpl
import lifecycleawait.LifecycleAwait

class ImageLoadContinuation(completion: Continuation?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: androidx.lifecycle.x_2? = null
    var ownerRef: kotlin.jvm.internal.y_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label = label or Int.MIN_VALUE
        return LifecycleAwait.awaitLifecycle(null, this)
    }
}
