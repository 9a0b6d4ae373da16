package y0

/** CameraX's provider function: a started CameraX gives the process's provider. */
class f_2 : (Any?) -> Any? {
    override fun invoke(cameraX: Any?): Any? = g_2.a
}
