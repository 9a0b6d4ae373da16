package logging

import android.util.Log

/** CameraX's Logger under an invented name. */
object CameraLog {
    @JvmStatic fun debug(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic fun info(tag: String, message: String) = Log.i(tag, message)
}
