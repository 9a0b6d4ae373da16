package app.auth

/** The app-lock screens' name for AppLockPrefs. */
typealias AppLockStore = AppLockPrefs
