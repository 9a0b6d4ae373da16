package d0

/** CameraX's image-processing exception under its R8 name (a stand-in: CameraX is not served by the registry). */
class v0_2(message: String?, cause: Throwable?) : Exception(message, cause)
