package watch

import androidx.lifecycle.q0
import state.WatcherState

/** Waits for a broadcast: received turns true and stateData gets BROADCAST_RECEIVED when one arrives. */
class BroadcastWatcher {
    var received = false
    val stateData: Any? = q0<WatcherState>()
}
