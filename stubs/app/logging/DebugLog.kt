package app.logging

import android.util.Log

/** A logger under an invented name: error goes to Log.e. */
object DebugLog {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
