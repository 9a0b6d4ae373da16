package app.ui.util

import android.media.AudioManager

/**
 * media3's AudioFocusManager: keeps the player's focus state (0 none,
 * 1 lost, 2 held, 3 lost for a while, 4 ducked) and hands player commands (-1 stop, 0 pause,
 * 1 play) to [playerControl].
 */
class AudioFocusManager(private val audioManager: AudioManager?, private val playerControl: (Int) -> Unit) {
    /** The listener that asked for focus; abandoning focus hands it back to the AudioManager. */
    var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    var state: Int = 0
        private set

    /** 0.2 while ducked, else 1. */
    val volumeMultiplier: Float get() = if (state == 4) 0.2f else 1f

    fun setFocusState(newState: Int) {
        state = newState
    }

    fun executePlayerCommand(command: Int) = playerControl(command)

    @Suppress("DEPRECATION")
    fun abandonFocus() {
        if (state == 0) return
        focusListener?.let { audioManager?.abandonAudioFocus(it) }
        state = 0
    }
}
