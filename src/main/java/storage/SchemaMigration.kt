package storage

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The talk offline cache's migration from [startVersion] to [endVersion]. The messages table is a
 * cache of the server's chat, so it is built again in the current form; the rooms stay.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `talk_messages`")
        connection.execSQL(TalkOfflineOpenDelegate.CREATE_ROOMS)
        connection.execSQL(TalkOfflineOpenDelegate.CREATE_MESSAGES)
    }
}
