package app.talk

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Кэш списка комнат. */
@Entity(tableName = "talk_rooms")
data class TalkRoomEntity(
    @PrimaryKey val token: String,
    val displayName: String,
    val type: Int,
    val unreadMessages: Int,
    val hasCall: Boolean,
    val isFavorite: Boolean,
    val lastActivity: Long,
    val lastMessagePreview: String,
    val syncedAt: Long,
)
