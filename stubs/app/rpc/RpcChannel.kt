package app.rpc

import java.io.IOException

/** Stand-in: a remote call whose listeners TaskDispatcher kind 17 notifies. */
interface RpcCall {
    fun notifyListeners()
}

/** Stand-in: a channel with a [pendingCall] guarded by [lock]. */
interface RpcChannel {
    val lock: Any
    val pendingCall: Any?
}

/** Stand-in: a response handler failed on timeout (TaskDispatcher kind 21); true when it was still waiting. */
interface RpcResponseHandler {
    fun fail(error: IOException): Boolean
}
