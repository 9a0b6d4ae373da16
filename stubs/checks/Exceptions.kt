package checks

import android.os.Looper

/** CameraX's Threads: checkMainThread throws IllegalStateException off the main thread. */
object Exceptions {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}
