package cameraimpl

import android.view.Surface
import java.util.concurrent.Executor

// CameraX internals stand-ins (CameraX is not served; there is no camera here): the image reader
// proxy, use-case attach state and session config types, with the members the code uses.

/** CameraX's ImageReaderProxy. */
interface ImageReaderSource {
    fun acquireLatestImage(): camera.ImageFrame?
    fun acquireNextImage(): camera.ImageFrame?
    fun close()
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface?
    fun clearOnImageAvailableListener()
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
}

/** CameraX's ImageReaderProxy.OnImageAvailableListener (onCompleted is its R8 name in app.support.DispatchAdapter). */
fun interface ImageAvailableListener {
    fun onCompleted(source: ImageReaderSource)

    fun onImageAvailable(source: ImageReaderSource) = onCompleted(source)
}

/** CameraX's SessionConfig. */
class CaptureSessionConfig

/** CameraX's UseCaseConfig. */
class UseCaseSettings

/** CameraX's StreamSpec. */
class StreamSettings

/** CameraX's CaptureStage. */
fun interface CaptureStage {
    fun id(): Int
}

/** CameraX's SessionConfig.ValidatingBuilder: collects session configs. */
class SessionConfigCollector {
    val configs = ArrayList<CaptureSessionConfig>()

    fun add(config: CaptureSessionConfig) {
        configs.add(config)
    }
}

/** CameraX's UseCaseAttachState.UseCaseAttachInfo. */
class UseCaseEntry(
    @JvmField val sessionConfig: CaptureSessionConfig,
    @JvmField val useCaseConfig: UseCaseSettings,
    @JvmField val streamSpec: StreamSettings,
    @JvmField val captureTypes: List<*>,
) {
    @JvmField var attached = false
    @JvmField var active = false
}

/** CameraX's TagBundle. */
class TagMap(val map: Map<String, Any?>) {
    companion object {
        @JvmField val EMPTY = TagMap(emptyMap())
    }
}

/** CameraX's CameraInternal: released asynchronously. */
fun interface CameraUnit {
    fun release(): async.ListenableWork
}

/** CameraX's ImageReaderProxy under a second name. */
typealias ImageSource = ImageReaderSource
