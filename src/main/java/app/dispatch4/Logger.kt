package app.dispatch4

import android.util.Log

/** Logging with a tag. */
object Logger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
