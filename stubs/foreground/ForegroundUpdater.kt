package foreground

import androidx.work.Logger

/** WorkManager's ForegroundUpdater. */
typealias ForegroundUpdater = androidx.work.ForegroundUpdater

/** The log tag of WorkManager's foreground step (WorkForeground). */
object ForegroundLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
