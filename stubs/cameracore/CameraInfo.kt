package cameracore

import android.util.Size

/** CameraX's CameraInfoInternal (stand-in: CameraX is not served): what the resolution code asks a camera. */
interface CameraInfo {
    /** CameraSelector's LENS_FACING_* value. */
    fun getLensFacing(): Int

    /** The sensor's rotation in degrees. */
    fun getSensorRotation(): Int

    /** The output sizes the camera supports for an ImageFormat (256 = JPEG). */
    fun getSupportedResolutions(format: Int): List<Size>
}
