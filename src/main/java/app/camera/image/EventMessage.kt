// Stand-in for a CameraX use case (androidx.camera is not served by the registry): no camera is
// ever bound here, so getCamera stays null and SessionConfigurator never rebuilds a session.
package app.camera.image

import impl.CaptureSession
import impl.DeferrableSurface
import impl.SessionRequest
import impl.SessionSpec

/**
 * A camera use case's session state: the pipeline and surface of the running session, the session
 * built for [request] and [info], and the configs published to the camera.
 */
open class EventMessage(@JvmField val request: SessionRequest?, @JvmField val info: Any?) {
    @JvmField var captureSession: CaptureSession? = null
    @JvmField var surface: DeferrableSurface? = null
    @JvmField var activeSession: SessionSpec? = null
    @JvmField val published = ArrayList<Any>()
    @JvmField var ready = false

    open fun getCamera(): Any? = null

    /** Drops the configs of the old session before a new one is published. */
    fun clearPending() {
        published.clear()
        ready = false
    }

    open fun createSession(request: SessionRequest?, info: Any?): SessionSpec = SessionSpec()

    fun publish(configs: List<Any>) {
        published.addAll(configs)
    }

    fun notifyReady() {
        ready = true
    }
}
