package camera

import android.util.Size

// CameraX internals stand-ins (CameraX is not served; there is no camera here).

/** CameraX's ImageProxy. */
interface ImageFrame {
    val width: Int
    val height: Int

    fun imageInfo(): FrameInfo

    /** CameraX's ImageInfo. */
    interface FrameInfo {
        fun timestamp(): Long
    }
}

/** CameraX's SettableImageProxy: [image] with its own size and image info. */
class SettableImage(val image: ImageFrame, val size: Size, val info: imageinfo.ImageInfoHolder) : ImageFrame {
    override val width: Int get() = size.width
    override val height: Int get() = size.height

    override fun imageInfo(): ImageFrame.FrameInfo = info.info
}

/** CameraX's ImageCaptureException. */
class ImageCaptureError(message: String, cause: Throwable?) : Exception(message, cause)

/** CameraX's and core's bundle helpers. */
object CoreUtils {
    /** The bundle stored under [key] in [bundle]. */
    @JvmStatic
    fun readBundle(key: String, bundle: android.os.Bundle): android.os.Bundle? = bundle.getBundle(key)
}
