package util

/** Names of the call's bluetooth manager states (1 to 7). */
object StateNames {
    @JvmStatic
    fun nameOf(state: Int): String = when (state) {
        1 -> "UNINITIALIZED"
        2 -> "ERROR"
        3 -> "HEADSET_UNAVAILABLE"
        4 -> "HEADSET_AVAILABLE"
        5 -> "SCO_DISCONNECTING"
        6 -> "SCO_CONNECTING"
        7 -> "SCO_CONNECTED"
        else -> "null"
    }
}
