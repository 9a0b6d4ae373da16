package bluetooth

/**
 * Stand-in for the call's bluetooth headset manager (a device; no SCO audio is started here, so
 * no connect timer runs). [state] is 1 uninitialized .. 7 SCO connected (see util.StateNames);
 * updateAudioDeviceState hands the change to the call's audio manager.
 */
class BluetoothHeadsetManager(private val onAudioDeviceChange: Runnable) {
    var state = 1
    var scoAttempts = 0

    fun updateAudioDeviceState() {
        onAudioDeviceChange.run()
    }

    fun cancelTimer() {}

    fun stop() {
        cancelTimer()
        state = 1
    }

    companion object {
        /** Bluetooth profile connection states 0-3 and audio states 10-12. */
        @JvmStatic
        fun stateToString(state: Int): String = when (state) {
            0 -> "DISCONNECTED"
            1 -> "CONNECTING"
            2 -> "CONNECTED"
            3 -> "DISCONNECTING"
            10 -> "AUDIO_DISCONNECTED"
            11 -> "AUDIO_CONNECTING"
            12 -> "AUDIO_CONNECTED"
            else -> "INVALID"
        }
    }
}
