package d0

import android.content.Context
import android.hardware.camera2.CameraManager

/** CameraX under its R8 name (a stand-in: CameraX is not served): it starts when the device lists a camera, else its start fails. */
class u_2(@JvmField val context: Context, configProvider: Any?) {
    @JvmField val m: m0.b_2 = m0.b_2().apply {
        val cameras = runCatching { context.getSystemService(CameraManager::class.java)?.cameraIdList }.getOrNull()
        if (cameras.isNullOrEmpty()) fail(IllegalStateException("Камера недоступна")) else complete(null)
    }
}
