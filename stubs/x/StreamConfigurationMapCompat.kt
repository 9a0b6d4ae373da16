// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package x

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size

/** CameraX's StreamConfigurationMapCompat: [X] its implementation holding the camera's map, d the output sizes of a format. */
class StreamConfigurationMapCompat(map: StreamConfigurationMap?) {
    @JvmField val X = r6.a0_2(0, map)

    fun d(format: Int): Array<Size>? = (X.X as StreamConfigurationMap?)?.getOutputSizes(format)
}
