/*
 * Writes a media message to Android's debug log under the given tag.
 */
package app.mediautil

import android.util.Log

object MediaLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
