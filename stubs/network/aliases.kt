package network

/** WorkManager's NetworkState (connected, validated, metered, not roaming). */
typealias NetworkState = androidx.work.impl.constraints.NetworkState
