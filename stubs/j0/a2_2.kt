package j0

/** CameraX SessionConfig under its R8 name (the camera library is not on the class path). */
open class a2_2
