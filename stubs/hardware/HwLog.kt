package hardware

import android.util.Log

/** The security key library's log: debug formats its message; tree.error logs a failure. */
object HwLog {
    private const val TAG = "HwSecurity"

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }

    @JvmField
    val tree = Tree()

    class Tree {
        fun error(e: Throwable, message: String) {
            Log.e(TAG, message, e)
        }
    }
}
