package ac

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * WorkManager's IndividualNetworkCallback (below API 30) under its R8 name: registered for one request, so
 * any capability change means the request is met (fb.a_2.a) and a lost network that it is not (fb.b_2(7)).
 */
class g_2(private val onConstraintState: (Any?) -> Any?) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController onCapabilitiesChanged callback")
        onConstraintState(fb.a_2.a)
    }

    override fun onLost(network: Network) {
        bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController onLost callback")
        onConstraintState(fb.b_2(7))
    }
}
