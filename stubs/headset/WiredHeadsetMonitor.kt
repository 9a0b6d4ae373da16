package headset

/** Follows a wired headset's plug: onStateChanged tells the call's audio manager, once pluggedIn is set. */
class WiredHeadsetMonitor(private val onChange: Runnable) {
    var pluggedIn = false

    fun onStateChanged() {
        onChange.run()
    }
}
