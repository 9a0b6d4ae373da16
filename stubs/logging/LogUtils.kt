package logging

import android.util.Log

/** A logging helper R8 outlined from the app's classes: logs [prefix] + [value] at debug level under [tag]. */
object LogUtils {
    @JvmStatic
    fun logConcat(prefix: String, value: String?, tag: String) {
        Log.d(tag, prefix + value)
    }
}
