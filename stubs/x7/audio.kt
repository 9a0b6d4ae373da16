// media3's audio capabilities pieces under their R8 names, written from their caller app.dispatch5.DispatchTask
// (kind 25, a change of the routed audio device).
package x7

import android.content.Context
import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/** media3 AudioCapabilities' statics: c(context, attributes, device) the capabilities for a routed device. */
object b_2 {
    @JvmStatic
    fun c(context: Context, audioAttributes: AudioAttributes, routedDevice: AudioDeviceInfo?): AudioCapabilities =
        AudioCapabilities.getCapabilities(context, audioAttributes, routedDevice)
}

/**
 * Stand-in: media3's AudioCapabilitiesReceiver as the caller reads its private fields: b the context, j the audio
 * attributes, i the routed device; c(capabilities) takes new capabilities.
 */
abstract class e_2(@JvmField val b: Any?, @JvmField var j: Any?, @JvmField var i: Any?) {
    abstract fun c(capabilities: AudioCapabilities)
}

/** Stand-in: media3's audio sink as the caller reads it: h its capabilities receiver, when there is one. */
class x_2(@JvmField var h: e_2?)

/** Stand-in: the listener of media3's audio capabilities receiver. */
interface t_2
