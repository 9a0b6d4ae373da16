package events

/** Told of each broadcast its receiver gets. */
fun interface BroadcastCallback {
    fun onBroadcast()
}
