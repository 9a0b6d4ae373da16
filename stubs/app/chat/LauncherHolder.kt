package app.chat

import launch.ActivityLauncher

/** activity-compose's ActivityResultLauncherHolder: the launcher registered for a composable, null until registered. */
class LauncherHolder {
    @JvmField
    var launcher: ActivityLauncher? = null
}
