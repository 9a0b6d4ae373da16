package status

/**
 * The app-wide message the next account screen shows, by type ([state]: 0 none; 3 the server has
 * no chat (Talk) features).
 */
class StatusHolder {
    @JvmField
    var state = 0

    companion object {
        @JvmField
        val current = StatusHolder()
    }
}
