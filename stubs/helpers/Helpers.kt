package helpers

import android.util.Log

/** Small string and logging helpers the compiler and R8 outlined from the app's classes. */
object Helpers {
    /** Appends [a] and [b] to [builder] and returns its text. */
    @JvmStatic
    fun concat(builder: StringBuilder, a: String, b: String): String = builder.append(a).append(b).toString()

    /** Logs [prefix] + [value] at debug level under [tag]. */
    @JvmStatic
    fun logDebug(prefix: String, value: String, tag: String) {
        Log.d(tag, prefix + value)
    }
}
