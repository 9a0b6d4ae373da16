package sessions

import androidx.work.WorkManager
import app.filesystem.ChatSession
import java.util.UUID

/** Work by id: attach hands the work request with that id to the session's work manager to cancel. */
object SessionIds {
    @JvmStatic
    fun attach(session: ChatSession, id: String) {
        WorkManager.getInstance(session.context).cancelWorkById(UUID.fromString(id))
    }
}
