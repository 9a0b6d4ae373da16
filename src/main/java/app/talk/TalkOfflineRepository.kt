/*
 * Stores conversation messages and room lists for offline use by mapping between the in-memory
 * models and Room entities. The shared database is created once per process in the property
 * initializer, and every method goes through its single DAO. saveMessages tags each message with
 * the given room token and flattens reactions and parameters into JSON strings. loadMessages
 * parses those strings back and falls back to an empty map for each one it cannot read. saveQueued
 * stamps rooms with one sync time, and loadQueued fills the fields the entity does not hold with
 * fixed defaults.
 */
package app.talk

import android.content.Context
import androidx.room.Room
import org.json.JSONObject
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase

/**
 * Only the application context reaches the database builder, so the shared instance never keeps
 * the caller's context alive.
 */
class TalkOfflineRepository(context: Context) {
    // Lazily creates the shared database instance with double-checked locking.
    private val dao = (
        TalkOfflineDatabase.INSTANCE ?: synchronized(TalkOfflineDatabase) {
            // The second null check runs under the lock, so two threads that both saw null before
            // locking still build only one database; the first one in stores it for the other.
            TalkOfflineDatabase.INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                TalkOfflineDatabase::class.java,
                "pelrotra-talk-offline.db",
            ).addMigrations(TalkOfflineDatabase.MIGRATION)
                .build()
                .also { TalkOfflineDatabase.INSTANCE = it }
        }
        ).talkDao()

    suspend fun saveMessages(roomToken: String, messages: List<TalkMessage>) {
        // Every entity takes its room token from the argument rather than from the message, so one
        // call files all messages under a single room.
        val mapped = messages.map { message ->
            TalkMessageEntity(
                id = message.id,
                roomToken = roomToken,
                actorDisplayName = message.actorDisplayName,
                actorId = message.actorId,
                text = message.text,
                timestamp = message.timestamp,
                messageType = message.messageType,
                replyToId = message.replyToId,
                reactionsJson = message.reactions
                    .takeIf { it.isNotEmpty() }
                    ?.let { reactions ->
                        JSONObject().apply {
                            // An empty reactions map is stored as a null column instead of "{}";
                            // loadMessages turns null back into an empty map, so the round trip
                            // matches. For example, {"+1"=2} is stored as {"+1":2}.
                            reactions.forEach { (emoji, count) -> put(emoji, count) }
                        }.toString()
                    },
                messageParametersJson = message.messageParameters
                    .takeIf { it.isNotEmpty() }
                    ?.let { parameters ->
                        JSONObject().apply {
                            // Each parameter becomes a nested object keyed by its map key, holding
                            // type, name and an optional id.
                            parameters.forEach { (key, param) ->
                                put(
                                    key,
                                    JSONObject().apply {
                                        put("type", param.type)
                                        put("name", param.name)
                                        // A blank id is left out, and loading reads a missing id
                                        // as "", so an id of "  " comes back as "".
                                        if (param.id.isNotBlank()) put("id", param.id)
                                    },
                                )
                            }
                        }.toString()
                    },
            )
        }
        dao.saveMessages(mapped)
    }

    /**
     * Rows come back in the order the DAO returns them; only the two JSON columns need parsing.
     */
    suspend fun loadMessages(roomToken: String): List<TalkMessage> = dao.loadMessages(roomToken).map { entity ->
        TalkMessage(
            id = entity.id,
            actorDisplayName = entity.actorDisplayName,
            actorId = entity.actorId,
            text = entity.text,
            timestamp = entity.timestamp,
            messageType = entity.messageType,
            replyToId = entity.replyToId,
            reactions = runCatching {
                // A null column returns early with an empty map, and malformed JSON throws inside
                // runCatching, so one bad row loses only its reactions and not the whole list.
                val json = JSONObject(entity.reactionsJson ?: return@runCatching emptyMap<String, Int>())
                buildMap {
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // A value that cannot be read as a number becomes 0 rather than dropping
                        // the key.
                        put(key, json.optInt(key, 0))
                    }
                }
            }.getOrDefault(emptyMap()),
            messageParameters = runCatching {
                val json = JSONObject(entity.messageParametersJson ?: return@runCatching emptyMap())
                buildMap {
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Entries that are not objects are skipped, and missing type, name or id
                        // fields default to "".
                        val param = json.optJSONObject(key) ?: continue
                        put(
                            key,
                            TalkMessageParameter(
                                type = param.optString("type", ""),
                                name = param.optString("name", ""),
                                id = param.optString("id", ""),
                            ),
                        )
                    }
                }
            }.getOrDefault(emptyMap()),
        )
    }

    suspend fun saveQueued(messages: List<TalkRoom>) {
        // The clock is read once, so every room saved in one call gets the same syncedAt.
        val now = System.currentTimeMillis()
        dao.saveQueued(
            messages.map { room ->
                TalkRoomEntity(
                    token = room.token,
                    displayName = room.displayName,
                    type = room.type,
                    unreadMessages = room.unreadMessages,
                    hasCall = room.hasCall,
                    isFavorite = room.isFavorite,
                    lastActivity = room.lastActivity,
                    lastMessagePreview = room.lastMessagePreview,
                    syncedAt = now,
                )
            },
        )
    }

    /**
     * Values the entity does not hold are passed as fixed positional defaults (false, 0L, "", "",
     * 0L), so they never reflect what was last synced.
     */
    suspend fun loadQueued(): List<TalkRoom> = dao.loadQueued().map { entity ->
        TalkRoom(
            token = entity.token,
            displayName = entity.displayName,
            type = entity.type,
            unreadMessages = entity.unreadMessages,
            false,
            hasCall = entity.hasCall,
            isFavorite = entity.isFavorite,
            lastActivity = entity.lastActivity,
            lastMessagePreview = entity.lastMessagePreview,
            0L,
            "",
            "",
            0L,
        )
    }
}
