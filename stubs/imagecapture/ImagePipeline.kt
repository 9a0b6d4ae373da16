package imagecapture

import camera.ImageFrame

/** CameraX's image capture pipeline (CameraX is not served; stand-in): the request being captured and where images go. */
interface ImagePipeline {
    val currentRequest: Any?

    fun onImageAcquired(image: ImageFrame)
}
