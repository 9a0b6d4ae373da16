package app.talk.call

import app.auth.AuthSession
import usersync.TalkUserSync

/**
 * Adds the session's account to Talk's user store (usersync.TalkUserSync.syncUser): true once the store holds the
 * user, false when there is no store yet (no application) or the sync stored nothing.
 */
object NativeUserSync {
    fun run(session: AuthSession): Boolean =
        TalkUserSync.getInstance()?.syncUser(session.serverUrl, session.username, session.appPassword, session.davUserId) != null
}
