package app.talk.call

import app.auth.AuthSession

/**
 * Adds the session's account to Talk's user store (usersync.TalkUserSync.syncUser). That store is
 * not in the build yet, so no Talk user can be stored: run reports an unsuccessful sync (false).
 */
object NativeUserSync {
    fun run(session: AuthSession): Boolean = false
}
