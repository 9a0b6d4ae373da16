package storage

import app.auth.AuthSession
import app.talk.setNotificationLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A module of the Talk client's injector (app.di.TalkComponent); the graph's factories take it as their owner.
 * Over a [session] and a room ([roomToken]) it also saves the room's settings (the conversation info screen's).
 */
class StorageModule(val session: AuthSession? = null, val roomToken: String? = null) {
    /** Saves the room's message notification level ([value]: an entry of message_notification_levels_entry_values, 0-3) on the server. */
    suspend fun saveNotificationLevel(value: String) = withContext(Dispatchers.IO) {
        session!!.setNotificationLevel(roomToken!!, value.toInt())
    }
}
