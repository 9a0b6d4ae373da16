package tr

/**
 * Holds three values; kind 11 is the camera provider's start callback: [Y] the provider (y0.g_2),
 * [Z] the CameraX being started, [e0] the context. A started CameraX is kept; a failed start is
 * dropped, so the next request starts again.
 */
class i_2(@JvmField val Y: Any?, @JvmField val Z: Any?, @JvmField val e0: Any?, val kind: Int) : m0.FutureCallback {
    override fun a(result: Any?) {
        val provider = Y as y0.g_2
        provider.cameraX = Z
        provider.context = e0 as android.content.Context
    }

    override fun b(error: Throwable) {
        val provider = Y as y0.g_2
        synchronized(provider.Y) {
            provider.Z = null
        }
    }
}
