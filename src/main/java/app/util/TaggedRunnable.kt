package app.util

import android.content.Context
import app.calls.IncomingCallQueue

/**
 * A Runnable whose job is picked by kind. Kind 16 is the incoming-call timeout armed by
 * IncomingCallQueue.scheduleTimeout (a = application context, b = room token). Kinds 9 (camera
 * image-available hand-off) and 15 (a remote directory listing posted to the main thread) are
 * posted by files still out of the build and get their bodies with the classes they take.
 */
class TaggedRunnable(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            16 -> IncomingCallQueue.onCallTimeout(a as Context, b as String?)
        }
    }
}
