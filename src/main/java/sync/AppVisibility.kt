package sync

import app.avatar.AppForegroundObserver
import app.avatar.ForegroundState

/** Whether the app is in the foreground: its process lifecycle last resumed (AppForegroundObserver, registered by F7MobileApp). */
object AppVisibility {
    @JvmStatic
    val isVisible: Boolean
        get() = AppForegroundObserver.state == ForegroundState.RESUMED
}
