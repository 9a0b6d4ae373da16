package resolution

import android.util.Rational
import android.util.Size
import cameracore.CameraInfo
import cameracore.ImageOutputConfig

/**
 * CameraX's SupportedOutputSizesSorter state (stand-in: CameraX is not served): the camera's lens
 * facing and sensor rotation, and its full field-of-view ratio ([fullFieldOfView], null when the
 * camera lists no JPEG size).
 */
class ResolutionCandidates(cameraInfo: CameraInfo, @JvmField val fullFieldOfView: Rational?) {
    private val lensFacing = cameraInfo.getLensFacing()
    private val sensorRotation = cameraInfo.getSensorRotation()

    /** A sensor with no known ratio counts as landscape. */
    val isSensorLandscape: Boolean =
        fullFieldOfView == null || fullFieldOfView.numerator >= fullFieldOfView.denominator

    /**
     * The use case's target resolution turned into the sensor's orientation: width and height
     * swap when the target rotation and the sensor differ by 90 or 270 degrees.
     */
    fun targetSize(config: ImageOutputConfig): Size? {
        val size = config.retrieveOption(ImageOutputConfig.TARGET_RESOLUTION, null) as Size? ?: return null
        val degrees = when (config.getTargetRotation(0)) {
            1 -> 90
            2 -> 180
            3 -> 270
            else -> 0
        }
        // LENS_FACING_BACK (1) faces away from the screen, so the rotations subtract.
        val relative = if (lensFacing == 1) (sensorRotation - degrees + 360) % 360 else (sensorRotation + degrees) % 360
        return if (relative == 90 || relative == 270) Size(size.height, size.width) else size
    }
}
