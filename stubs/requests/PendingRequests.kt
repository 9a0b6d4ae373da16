package requests

/**
 * Stand-in for Play services' cloud-messaging Rpc (not served): its requests waiting for an
 * answer, keyed by request id. A request leaves [pending] when its task completes.
 */
class PendingRequests {
    @JvmField
    val pending: MutableMap<String, Any?> = HashMap()
}
