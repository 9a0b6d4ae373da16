package app.signaling

/** Told when the signaling server asks the call to move to another room. */
interface Listener {
    fun onSwitchToRoom(token: String?)
}
