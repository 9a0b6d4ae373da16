package audio

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/**
 * media3's AudioCapabilities as its receiver reads them on a change broadcast: media3 reads the current (sticky)
 * HDMI audio plug state itself, so [fromIntent] hands on to it; without a plugged-in sink, plain PCM in stereo.
 */
object AudioCapabilitiesFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fromIntent(
        context: Context,
        intent: Intent?,
        attributes: AudioAttributes?,
        routedDevice: AudioDeviceInfo?,
    ): AudioCapabilities = AudioCapabilities.getCapabilities(context, attributes ?: AudioAttributes.DEFAULT, routedDevice)
}
