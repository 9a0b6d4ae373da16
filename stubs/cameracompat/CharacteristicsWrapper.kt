package cameracompat

import android.hardware.camera2.CameraCharacteristics

/** CameraX's CameraCharacteristicsCompat under an invented name. */
class CharacteristicsWrapper(@JvmField val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
