/*
 * Keeps an offline copy of talk rooms and their messages in a Room database. Writes hand a copy of
 * the given list to ConnectionWriteAction, with 0 passed for rooms and 1 for messages, and run it
 * through performSuspending as a non-read-only transaction. Reads run read-only and rebuild
 * entities from each result row by column position. The order of columns in each insert, its bind
 * calls and the matching select must stay the same as the entity constructor's parameter order.
 */
package app.talk

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.core2.ChatRoute

/**
 * The talk offline cache's reads and writes: rooms (talk_rooms) and each room's messages
 * (talk_messages). A saved row replaces the stored one with the same key.
 */
class TalkOfflineDao(private val database: RoomDatabase) {
    val upsertAdapter = object : ChatRoute<TalkRoomEntity>() {
        // OR REPLACE swaps in the whole row, so every column is bound on each save; a column
        // dropped here would be lost on the next save.
        override fun createQuery() = "INSERT OR REPLACE INTO `talk_rooms` (`token`,`displayName`,`type`,`unreadMessages`," +
            "`hasCall`,`isFavorite`,`lastActivity`,`lastMessagePreview`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Bind positions start at 1, in the order of the column list above.
        override fun bind(statement: SQLiteStatement, entity: TalkRoomEntity) {
            statement.bindText(1, entity.token)
            statement.bindText(2, entity.displayName)
            // Int fields are stored as longs, and loadQueued narrows them back with toInt.
            statement.bindLong(3, entity.type.toLong())
            statement.bindLong(4, entity.unreadMessages.toLong())
            statement.bindBoolean(5, entity.hasCall)
            statement.bindBoolean(6, entity.isFavorite)
            statement.bindLong(7, entity.lastActivity)
            statement.bindText(8, entity.lastMessagePreview)
            statement.bindLong(9, entity.syncedAt)
        }
    }

    val insertAdapter = object : ChatRoute<TalkMessageEntity>() {
        override fun createQuery() = "INSERT OR REPLACE INTO `talk_messages` (`id`,`roomToken`,`actorDisplayName`,`actorId`," +
            "`text`,`timestamp`,`messageType`,`replyToId`,`reactionsJson`,`messageParametersJson`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: TalkMessageEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.roomToken)
            statement.bindText(3, entity.actorDisplayName)
            statement.bindText(4, entity.actorId)
            statement.bindText(5, entity.text)
            statement.bindLong(6, entity.timestamp)
            statement.bindText(7, entity.messageType)
            // After bindLong or bindText, let returns Unit, which is not null, so the elvis branch
            // binds NULL only when the field itself is null.
            entity.replyToId?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
            entity.reactionsJson?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
            entity.messageParametersJson?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
        }
    }

    suspend fun saveQueued(rooms: List<TalkRoomEntity>) {
        // The list is copied, so later changes to the caller's list do not reach this write.
        performSuspending(database, false, true, ConnectionWriteAction(this, ArrayList(rooms), 0))
    }

    suspend fun saveMessages(messages: List<TalkMessageEntity>) {
        performSuspending(database, false, true, ConnectionWriteAction(this, ArrayList(messages), 1))
    }

    /** The stored rooms, latest activity first. */
    suspend fun loadQueued(): List<TalkRoomEntity> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `talk_rooms` ORDER BY `lastActivity` DESC").use { s ->
            val rows = ArrayList<TalkRoomEntity>()
            // Getters start at 0. SELECT * relies on the table's column order matching the
            // constructor, for example index 7 being lastMessagePreview.
            while (s.step()) {
                rows.add(
                    TalkRoomEntity(
                        s.getText(0), s.getText(1), s.getLong(2).toInt(), s.getLong(3).toInt(), s.getBoolean(4),
                        s.getBoolean(5), s.getLong(6), s.getText(7), s.getLong(8),
                    )
                )
            }
            // No stored rows gives an empty list.
            rows
        }
    }

    /** The stored messages of the room, oldest first. */
    suspend fun loadMessages(roomToken: String): List<TalkMessageEntity> = performSuspending(database, true, false) { connection ->
        connection.prepare(
            "SELECT `id`,`roomToken`,`actorDisplayName`,`actorId`,`text`,`timestamp`,`messageType`,`replyToId`," +
                "`reactionsJson`,`messageParametersJson` FROM `talk_messages` WHERE `roomToken` = ? ORDER BY `id`"
        ).use { s ->
            s.bindText(1, roomToken)
            // Columns 7 to 9 may be NULL and are checked with isNull before they are read.
            val rows = ArrayList<TalkMessageEntity>()
            while (s.step()) {
                rows.add(
                    TalkMessageEntity(
                        s.getLong(0), s.getText(1), s.getText(2), s.getText(3), s.getText(4), s.getLong(5), s.getText(6),
                        if (s.isNull(7)) null else s.getLong(7), if (s.isNull(8)) null else s.getText(8),
                        if (s.isNull(9)) null else s.getText(9),
                    )
                )
            }
            rows
        }
    }
}
