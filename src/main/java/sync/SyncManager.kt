package sync

import app.auth.AuthSession

/** Refreshes an account's data; the periodic background refresh (app.background.SuspendTask kind 10) calls it while the app is visible. */
fun interface SyncManager {
    fun refresh(account: AuthSession, force: Boolean)
}
