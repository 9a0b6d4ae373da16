package capture

import java.util.concurrent.CompletableFuture

/** The users of the open camera; the session completes when the last one leaves. */
class CameraRegistry {
    val lock = Any()
    val callbacks = LinkedHashSet<LifecycleBinder>()
    var session: CompletableFuture<Void?>? = null
    var cameraId: String? = null
}
