/*
 * Exposes connectivity as a StateFlow of booleans fed by the system's default-network callback:
 * true when a network becomes available and false when it is lost.
 */
package app.talk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * The flow starts as false until a callback arrives. The callback is registered when the first
     * collector subscribes and is unregistered through awaitClose five seconds after the last
     * collector leaves, so a quick resubscribe keeps the same registration.
     */
    val networkState: StateFlow<Boolean> =
        callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    trySend(false)
                }
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.WhileSubscribed(5000L), false)

    val isOnline: StateFlow<Boolean> get() = networkState

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
