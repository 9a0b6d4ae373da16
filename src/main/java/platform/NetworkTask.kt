package platform

import app.animation.FlowHolder

/** Kind 1: hands value to the holder's handler, unless a newer value has replaced it since. */
class NetworkTask(val holder: FlowHolder, val value: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (holder.flow === value) (holder.callbackHandler as NetworkHandler).deliver(value)
    }
}
