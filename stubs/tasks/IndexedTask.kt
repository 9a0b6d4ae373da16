package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.camera.image.CameraRegistry

/** CameraRepository.deinit's resolver: keeps the completer the last released camera sets. */
class IndexedTask(@JvmField val kind: Int, private val registry: CameraRegistry) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        synchronized(registry.lock) { registry.deinitCompleter = completer }
        return "CameraRepository-deinit"
    }
}
