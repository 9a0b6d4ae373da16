package image

/** CameraX's SurfaceRequest.RequestCancelledException (stand-in: CameraX is not served): the surface request was cancelled. */
class SurfaceCancelledException(message: String, cause: Throwable?) : Exception(message, cause)
