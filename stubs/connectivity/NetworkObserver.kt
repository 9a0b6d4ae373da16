package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/** An image loader's connectivity monitor (Glide's ConnectivityMonitor): whether a network offers internet, and stopping the watch. */
interface NetworkObserver {
    fun hasInternet(): Boolean

    fun shutdown()
}

/**
 * ConnectivityManager.NetworkCallback of a [NetworkObserver] (kind 0): a network becoming
 * available or lost is handed to the observer's class's static
 * onConnectivityChange(observer, network, isOnline) (the app's merged holder keeps that handler
 * beside its fields; it is looked up once, by reflection, since the holder is built after this
 * callback's package).
 */
class NetworkChangeCallback(val kind: Int, val observer: NetworkObserver) : ConnectivityManager.NetworkCallback() {
    private val handler by lazy {
        runCatching {
            observer.javaClass.getMethod(
                "onConnectivityChange", observer.javaClass, Network::class.java, Boolean::class.javaPrimitiveType
            )
        }.getOrNull()
    }

    override fun onAvailable(network: Network) {
        post(network, true)
    }

    override fun onLost(network: Network) {
        post(network, false)
    }

    private fun post(network: Network, isOnline: Boolean) {
        val method = handler
        if (method == null) {
            Log.w("NetworkObserver", "no connectivity handler on " + observer.javaClass.name)
            return
        }
        method.invoke(null, observer, network, isOnline)
    }
}
