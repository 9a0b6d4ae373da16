package lf

import java.util.concurrent.Executor

/**
 * Play services' task listener records (stand-in): a continuation's channel ([delegate] its lock or
 * continuation, [listener] its listener) or a listener queued with its executor. A failure or a
 * cancellation is kept.
 */
class RpcChannel(@JvmField val delegate: Any, @JvmField val listener: Any?) : SuccessListener, RpcCall {
    constructor(executor: Executor, listener: SuccessListener) : this(executor, listener as Any)

    constructor(executor: Executor, listener: RpcCall) : this(executor, listener as Any)

    @JvmField
    var failure: Exception? = null

    @JvmField
    var isCancelled = false

    fun fail(error: Exception) {
        failure = error
    }

    fun cancelled() {
        isCancelled = true
    }

    override fun onFailure(error: Exception) = fail(error)

    override fun onCanceled() = cancelled()
}
