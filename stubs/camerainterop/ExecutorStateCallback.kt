package camerainterop

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

/**
 * CameraX's CameraDeviceCompat.StateCallbackExecutorWrapper under an invented name (stand-in:
 * camera-camera2 is not served): hands each camera device event to [callback] on [executor].
 */
class ExecutorStateCallback(
    private val executor: Executor,
    private val callback: CameraDevice.StateCallback,
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = executor.execute { callback.onOpened(camera) }

    override fun onClosed(camera: CameraDevice) = executor.execute { callback.onClosed(camera) }

    override fun onDisconnected(camera: CameraDevice) = executor.execute { callback.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }
}

/** R8's unboxed enums: a value stored as ordinal + 1, back to its ordinal. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
