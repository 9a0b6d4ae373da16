package y0

import android.content.Context

/**
 * CameraX's ProcessCameraProvider under its R8 name (a stand-in: CameraX is not served). b.a is the
 * process's provider: Y its lock, Z the pending CameraX start (null when none), e0 the last
 * shutdown (done), cameraX and context what a start gave.
 */
class g_2 {
    @JvmField val Y = Any()
    @JvmField var Z: Any? = null
    @JvmField var e0: Any? = m0.b_2().apply { complete(null) }
    @JvmField var cameraX: Any? = null
    @JvmField var context: Context? = null

    /** The provider's cameras (a.g() checks one is there before binding): there is none, so g() throws. */
    val a: Cameras get() = Cameras

    /** bindToLifecycle(owner, selector, useCases): no camera to bind to. */
    fun a(owner: Any?, selector: Any?, vararg useCases: Any?): Any? = throw IllegalStateException("No camera")

    object Cameras {
        fun g() {
            throw IllegalStateException("No camera")
        }
    }

    companion object b {
        @JvmField val a = g_2()
    }
}
