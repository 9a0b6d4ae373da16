package y0

import android.content.Context
import android.hardware.camera2.CameraManager
import app.camera.image.j0_2

/**
 * CameraX's ProcessCameraProvider under its R8 name (a stand-in: CameraX is not served). b.a is the
 * process's provider: Y its lock, Z the pending CameraX start (null when none), e0 the last
 * shutdown (done), cameraX and context what a start gave, bound the use cases bound to the camera.
 * No camera is opened: a bound image analysis takes the frames handed to its analyzer.
 */
class g_2 {
    @JvmField val Y = Any()
    @JvmField var Z: Any? = null
    @JvmField var e0: Any? = m0.b_2().apply { complete(null) }
    @JvmField var cameraX: Any? = null
    @JvmField var context: Context? = null
    @JvmField val bound = ArrayList<Any?>()

    /** The provider's cameras (a.g() checks one is there before binding): the started device must list one. */
    val a: Cameras get() = Cameras(this)

    /** bindToLifecycle(owner, selector, useCases): each use case is bound, an image analysis attached; gives them. */
    fun a(owner: Any?, selector: Any?, vararg useCases: Any?): Any? {
        for (useCase in useCases) {
            (useCase as? j0_2)?.r?.u0 = true
            bound += useCase
        }
        return useCases.toList()
    }

    /** Unbinds every bound use case, an image analysis detached. */
    fun unbindAll() {
        for (useCase in bound) (useCase as? j0_2)?.r?.u0 = false
        bound.clear()
    }

    class Cameras(private val provider: g_2) {
        fun g() {
            val cameras = provider.context?.getSystemService(CameraManager::class.java)?.cameraIdList
            check(provider.cameraX != null && !cameras.isNullOrEmpty()) { "No camera" }
        }
    }

    companion object b {
        @JvmField val a = g_2()
    }
}
