package account

import android.content.SharedPreferences

/** The start-up preferences (app.call.SuspendTask kind 18 reads "enabled" once while [pendingCheck] is set). */
class StartupPrefs(@JvmField val preferences: SharedPreferences) {
    companion object {
        /** Set until the first read of this process; the reader clears it. */
        @Volatile
        @JvmStatic
        var pendingCheck = true
    }
}
