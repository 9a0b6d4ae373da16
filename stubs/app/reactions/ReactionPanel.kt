package app.reactions

import android.content.Context
import app.camera.image.CameraSession
import async.ListenableWork

/**
 * CameraX's ProcessCameraProvider (a stand-in: CameraX is not served): the CameraX instance
 * [session], the app [container] context, its init [task], [shutdownFuture] and pending use cases.
 */
class ReactionPanel {
    @JvmField val lock = Any()
    @JvmField var task: ListenableWork? = null
    @JvmField var shutdownFuture: ListenableWork? = null
    @JvmField val pendingMap = HashMap<Any?, Any?>()
    @JvmField val pendingSet = HashSet<Any?>()
    @JvmField var session: CameraSession? = null
    @JvmField var container: Context? = null
}
