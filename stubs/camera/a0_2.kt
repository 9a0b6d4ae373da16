// Stand-in: CameraX camera2's Camera2CameraImpl; written from its callers in app/dispatch5/DispatchTask.kt (kind 12).
package camera

import android.util.Log

/** The camera: w(message, error) its debug log, s its use-case attach state, M() updates its capture session's config. */
abstract class a0_2 {
    @JvmField val s = UseCaseAttachState()

    fun w(message: String, error: Throwable?) {
        Log.d("Camera2CameraImpl", "{$this} $message", error)
    }

    abstract fun M()

    /** UseCaseAttachState: Y each use case's entry by its id. */
    class UseCaseAttachState {
        @JvmField val Y = LinkedHashMap<String, j0.m2>()
    }
}
