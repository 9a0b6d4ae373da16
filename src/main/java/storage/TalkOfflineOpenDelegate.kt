/*
 * Room calls createAllTables on a fresh database and dropAllTables on a destructive reset, and
 * onValidateSchema then reads each table's columns and fails the open when any expected one is
 * missing. SchemaMigration reuses the CREATE strings, so a migrated database matches a fresh one
 * column for column.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Creates and checks the talk offline cache's tables (talk_rooms, talk_messages), schema version 2. */
class TalkOfflineOpenDelegate(database: RoomDatabase) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * IF NOT EXISTS lets these statements run without error where the tables already exist.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_ROOMS)
        connection.execSQL(CREATE_MESSAGES)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `talk_rooms`")
        connection.execSQL("DROP TABLE IF EXISTS `talk_messages`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Both tables must be there with every column the DAO reads. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in COLUMNS) {
            val found = HashSet<String>()
            val statement = connection.prepare("PRAGMA table_info(`$table`)")
            try {
                while (statement.step()) found.add(statement.getText(1))
            } finally {
                statement.close()
            }
            // Only absent columns fail; extra columns, types and nullability are not compared, so
            // talk_rooms without syncedAt gives "talk_rooms lacks [syncedAt]".
            val missing = columns - found
            if (missing.isNotEmpty()) return ValidationResult(false, "$table lacks $missing")
        }
        return ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "talk-offline-2"

        const val CREATE_ROOMS = "CREATE TABLE IF NOT EXISTS `talk_rooms` (`token` TEXT NOT NULL, " +
            "`displayName` TEXT NOT NULL, `type` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, " +
            "`hasCall` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `lastActivity` INTEGER NOT NULL, " +
            "`lastMessagePreview` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`token`))"

        /**
         * The key is the pair of room token and id, so the same id in two rooms makes two rows.
         */
        const val CREATE_MESSAGES = "CREATE TABLE IF NOT EXISTS `talk_messages` (`id` INTEGER NOT NULL, " +
            "`roomToken` TEXT NOT NULL, `actorDisplayName` TEXT NOT NULL, `actorId` TEXT NOT NULL, " +
            "`text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `messageType` TEXT NOT NULL, " +
            "`replyToId` INTEGER, `reactionsJson` TEXT, `messageParametersJson` TEXT, PRIMARY KEY(`roomToken`, `id`))"

        /**
         * Must name every column of the CREATE strings above; a column added there but not here
         * would never be checked.
         */
        private val COLUMNS = mapOf(
            "talk_rooms" to setOf(
                "token", "displayName", "type", "unreadMessages", "hasCall", "isFavorite", "lastActivity",
                "lastMessagePreview", "syncedAt",
            ),
            "talk_messages" to setOf(
                "id", "roomToken", "actorDisplayName", "actorId", "text", "timestamp", "messageType",
                "replyToId", "reactionsJson", "messageParametersJson",
            ),
        )
    }
}
