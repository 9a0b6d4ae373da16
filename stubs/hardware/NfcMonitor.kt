package hardware

/** Follows the NFC adapter's state; its listener is told when NFC is switched on or off. */
class NfcMonitor(val listener: Listener) {
    fun interface Listener {
        fun onNfcEnabledChanged(enabled: Boolean)
    }
}
