package x

import android.hardware.camera2.CameraCharacteristics

/** CameraX camera2's CameraCharacteristicsCompat under its R8 name (a stand-in: CameraX is not served): a reads a key of [real]. */
open class k(@JvmField val real: CameraCharacteristics?) {
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = real?.get(key)

    /** The stream configuration map (getStreamConfigurationMapCompat). */
    fun c(): StreamConfigurationMapCompat = StreamConfigurationMapCompat(a(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
}
