package connection

import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * OkHttp's RealConnection (okhttp3.internal.connection), the members the connection pool reads.
 * Abstract: nothing here opens connections (OkHttp's own pool does that).
 */
abstract class RealConnection(@JvmField val route: okhttp3.Route) {
    /** The HTTP/2 connection when the connection is multiplexed, else null. */
    @JvmField
    var multiplexer: Any? = null

    /** The calls carried by this connection. */
    @JvmField
    val calls: MutableList<Reference<*>> = ArrayList()

    @JvmField
    var noNewExchanges = false

    @JvmField
    var idleAtNs = Long.MAX_VALUE

    /** Whether a call to [address] (with the given routes, when known) may use this connection. */
    abstract fun isEligible(address: okhttp3.Address, routes: List<*>?): Boolean
}

/** OkHttp's RealCall as the pool sees it: acquire attaches the call to a pooled connection. */
interface ActiveDevice {
    fun acquire(connection: RealConnection)
}

/** OkHttp's RealCall.CallReference: a weak reference to a call, with the stack trace taken when the call was made. */
class CallReference(referent: Any, @JvmField val callStackTrace: Any?) : WeakReference<Any>(referent)
