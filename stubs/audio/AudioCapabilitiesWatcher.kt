package audio

import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/** Keeps the audio output's current capabilities, replaced on each change broadcast. */
class AudioCapabilitiesWatcher(val attributes: AudioAttributes?, val routedDevice: AudioDeviceInfo?) {
    var capabilities: AudioCapabilities? = null
        private set

    fun onCapabilitiesChanged(capabilities: AudioCapabilities) {
        this.capabilities = capabilities
    }
}
