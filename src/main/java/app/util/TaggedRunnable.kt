package app.util

import android.content.Context
import app.calls.IncomingCallQueue
import app.dialogs.ContextHolder

/**
 * A Runnable whose job is picked by kind. Kind 16 is the incoming-call timeout armed by
 * IncomingCallQueue.scheduleTimeout (a = application context, b = room token). Kind 15 hands a
 * remote directory listing (a) to the screen that asked for it (b) on the main thread. Kind 9 tells
 * the image-available listener (b) of the image reader proxy (a), as app.camera.image.ImageAvailableListener posts it.
 */
class TaggedRunnable(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (b as impl.ResultCallback).onImageAvailable(a as cameraimpl.ImageReaderSource)
            15 -> (b as ContextHolder).onListing(a as List<*>)
            16 -> IncomingCallQueue.onCallTimeout(a as Context, b as String?)
        }
    }
}
