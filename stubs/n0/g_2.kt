package n0

/**
 * CameraX's video-capture check under its R8 name (a stand-in: CameraX is not served by the
 * registry). The stand-in has no video-capture use case, so A holds for none.
 */
object g_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun A(useCase: d0.y1_2): Boolean = false
}
