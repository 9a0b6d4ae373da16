package cameracompat

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import java.util.concurrent.Executor

/**
 * CameraX's CameraAccessExceptionCompat under an invented name (stand-in: camera-camera2 is not
 * served): a camera2 access failure, with its reason.
 */
class CameraAccessCompatException(cause: CameraAccessException) : Exception(cause.message, cause) {
    val reason: Int = cause.reason
}

/**
 * CameraX's CameraManagerCompat params under an invented name: the [handler] camera2 calls back
 * on, and the availability callbacks registered so far with the wrapper each was given.
 */
class CameraManagerState(@JvmField val handler: Handler?) {
    @JvmField
    val callbacks: MutableMap<CameraManager.AvailabilityCallback?, AvailabilityWrapper> = HashMap()
}

/** CameraX's CameraCaptureSessionCompat params under an invented name: the [handler] callbacks run on. */
class SessionHandler(@JvmField val handler: Handler?)

/**
 * CameraX's CameraManagerCompat.AvailabilityCallbackExecutorWrapper under an invented name: hands
 * each availability event to [callback] on [executor], until it is [disabled] (under [lock]).
 */
class AvailabilityWrapper(
    private val executor: Executor,
    private val callback: CameraManager.AvailabilityCallback?,
) : CameraManager.AvailabilityCallback() {
    @JvmField
    val lock = Any()

    @JvmField
    var disabled = false

    private fun post(event: CameraManager.AvailabilityCallback.() -> Unit) {
        synchronized(lock) {
            if (disabled || callback == null) return
            executor.execute {
                if (synchronized(lock) { !disabled }) callback.event()
            }
        }
    }

    override fun onCameraAvailable(cameraId: String) = post { onCameraAvailable(cameraId) }

    override fun onCameraUnavailable(cameraId: String) = post { onCameraUnavailable(cameraId) }

    override fun onCameraAccessPrioritiesChanged() = post { onCameraAccessPrioritiesChanged() }
}
