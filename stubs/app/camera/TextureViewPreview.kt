package app.camera

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

/** Stand-in for CameraX's TextureViewImplementation (CameraX is not served): holds the completer of the next-frame future. */
class TextureViewPreview {
    @JvmField
    val nextFrameCompleter = AtomicReference<CallbackToFutureAdapter.Completer<Void>?>()
}
