package x

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

/** CameraX camera2's CameraAccessExceptionCompat under its R8 name. */
class a_2(cause: CameraAccessException) : Exception(cause.message, cause)

/** CameraX camera2's CameraManagerCompat under its R8 name, over the framework's CameraManager: c the camera ids. */
class r_2(@JvmField val manager: CameraManager) {
    fun c(): Array<String> =
        try {
            manager.cameraIdList
        } catch (e: CameraAccessException) {
            throw a_2(e)
        }
}
