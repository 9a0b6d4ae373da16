package fb

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * WorkManager's SharedNetworkCallback (API 30+, internal there) under its R8 name: one default-network callback
 * [a] for all listeners in [c] (listener to its request), guarded by [b]; [d] the last capabilities, [e] whether
 * they are known. Each listener hears a_2.a when its request is satisfied and b_2(7) otherwise.
 */
class g_2 private constructor() : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val listeners = synchronized(b) {
            d = networkCapabilities
            e = true
            c.entries.toList()
        }
        for ((listener, request) in listeners) {
            listener(if (request.canBeSatisfiedBy(networkCapabilities)) a_2.a else b_2(7))
        }
    }

    override fun onLost(network: Network) {
        val listeners = synchronized(b) {
            d = null
            e = true
            c.keys.toList()
        }
        for (listener in listeners) listener(b_2(7))
    }

    companion object {
        @JvmField val a = g_2()
        @JvmField val b = Any()
        @JvmField val c = LinkedHashMap<(Any?) -> Any?, NetworkRequest>()
        @JvmField var d: NetworkCapabilities? = null
        @JvmField var e = false
    }
}
