package audio

import android.media.AudioDeviceInfo
import media.PlaybackAttributes

/** Keeps the audio output's current capabilities, replaced on each change broadcast. */
class AudioCapabilitiesWatcher(val attributes: PlaybackAttributes?, val routedDevice: AudioDeviceInfo?) {
    var capabilities: AudioCapabilitiesFactory.Capabilities? = null
        private set

    fun onCapabilitiesChanged(capabilities: AudioCapabilitiesFactory.Capabilities) {
        this.capabilities = capabilities
    }
}
