package app.launch

/** activity-compose's ActivityResultLauncherHolder: the same holder the code also names app.chat.LauncherHolder. */
typealias LauncherHolder = app.chat.LauncherHolder
