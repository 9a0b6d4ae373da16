package audio

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import media.PlaybackAttributes

/**
 * Stand-in for the player library's audio capabilities (not served): reads the encodings and the
 * channel count that an HDMI audio plug broadcast carries; without a plugged-in sink, plain
 * 16-bit PCM in stereo.
 */
object AudioCapabilitiesFactory {
    class Capabilities(val encodings: List<Int>, val maxChannelCount: Int)

    @JvmStatic
    fun fromIntent(
        context: Context,
        intent: Intent?,
        attributes: PlaybackAttributes?,
        routedDevice: AudioDeviceInfo?,
    ): Capabilities {
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return Capabilities(listOf(AudioFormat.ENCODING_PCM_16BIT), 2)
        }
        val encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS")?.toList()
            ?: listOf(AudioFormat.ENCODING_PCM_16BIT)
        return Capabilities(encodings, intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 2))
    }
}
