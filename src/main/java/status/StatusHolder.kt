package status

/**
 * The app-wide message the next account screen shows, by type ([state]: 0 none; 3 the server
 * cannot be used for chat: no chat features, or they could not be read).
 */
class StatusHolder {
    @JvmField
    var state = 0

    companion object {
        @JvmField
        val current = StatusHolder()
    }
}
