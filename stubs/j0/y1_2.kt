package j0

/** A CameraX listener that is handed a SessionConfig (a2_2) under its R8 name (the camera library is not on the class path). */
fun interface y1_2 {
    fun a(config: a2_2)
}
