package app.util

import android.os.Looper

/** CameraX's Threads.isMainThread under an invented name. */
object Exceptions {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
