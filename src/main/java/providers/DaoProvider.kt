package providers

import androidx.room.RoomDatabase
import app.talk.TalkOfflineDao

/** Makes a database's DAO on first use; kind 9 is the talk offline cache's. */
class DaoProvider(val kind: Int, val database: RoomDatabase) : () -> TalkOfflineDao {
    override fun invoke(): TalkOfflineDao = TalkOfflineDao(database)
}
