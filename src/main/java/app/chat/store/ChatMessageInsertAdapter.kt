/*
 * Writes one ChatMessageEntity into the ChatMessages table as a single row. createQuery supplies
 * an INSERT OR REPLACE with 38 placeholders, and bind fills them from the entity. Each _argIndex
 * matches the position of its column in that column list. Values are encoded the way
 * ChatMessageHistoryQuery decodes them: booleans as 0 or 1, enums by name, maps and lists as JSON
 * text, and nullable fields as SQL NULL.
 */
package app.chat.store

import androidx.sqlite.SQLiteStatement
import com.bluelinelabs.logansquare.LoganSquare
import app.core2.ChatRoute
import json.StringListConverter
import entities.ChatMessageEntity
import entities.SendStatus
import types.SystemMessageType

/**
 * The converters instance supplies the reactions converter and is passed to fromSystemMessageType.
 * The read side uses the same ChatConverters type.
 */
class ChatMessageInsertAdapter(
    val converters: ChatConverters,
) : ChatRoute<ChatMessageEntity>() {
    /**
     * INSERT OR REPLACE means a row that collides with an existing one on a primary key or unique
     * constraint replaces it instead of failing, so writing an entity whose key already exists
     * overwrites the stored row. Adding a column needs its name and a placeholder here, plus a
     * bind at the matching index below.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ChatMessages` (`internalId`,`accountId`,`token`,`id`,`internalConversationId`,`threadId`,`isThread`,`actorDisplayName`,`message`,`actorId`,`actorType`,`deleted`,`expirationTimestamp`,`isReplyable`,`isTemporary`,`lastEditActorDisplayName`,`lastEditActorId`,`lastEditActorType`,`lastEditTimestamp`,`markdown`,`messageParameters`,`messageType`,`parent`,`reactions`,`reactionsSelf`,`referenceId`,`sendStatus`,`silent`,`systemMessage`,`threadTitle`,`threadReplies`,`timestamp`,`pinnedActorType`,`pinnedActorId`,`pinnedActorDisplayName`,`pinnedAt`,`pinnedUntil`,`sendAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Binds every placeholder from 1 to 38 in column-list order. In SQLite, a placeholder left
     * unbound is treated as NULL.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: ChatMessageEntity,
    ) {
        var _argIndex = 1
        statement.bindText(_argIndex, entity.internalId)
        _argIndex = 2
        statement.bindLong(_argIndex, entity.accountId)
        _argIndex = 3
        statement.bindText(_argIndex, entity.token)
        _argIndex = 4
        statement.bindLong(_argIndex, entity.id)
        _argIndex = 5
        statement.bindText(_argIndex, entity.internalConversationId)
        _argIndex = 6
        // Nullable fields bind NULL explicitly so the column holds SQL NULL, which the history
        // query's isNull checks turn back into null.
        val _tmpThreadId: Long? = entity.threadId
        if (_tmpThreadId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpThreadId)
        }
        _argIndex = 7
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        val _tmp: Int = if (entity.isThread) 1 else 0
        statement.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 8
        statement.bindText(_argIndex, entity.actorDisplayName)
        _argIndex = 9
        statement.bindText(_argIndex, entity.message)
        _argIndex = 10
        statement.bindText(_argIndex, entity.actorId)
        _argIndex = 11
        statement.bindText(_argIndex, entity.actorType)
        _argIndex = 12
        val _tmp_1: Int = if (entity.deleted) 1 else 0
        statement.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 13
        // The Int is widened to Long, and the reader narrows it back, so every Int value survives
        // the round trip.
        statement.bindLong(_argIndex, entity.expirationTimestamp.toLong())
        _argIndex = 14
        val _tmp_2: Int = if (entity.isReplyable) 1 else 0
        statement.bindLong(_argIndex, _tmp_2.toLong())
        _argIndex = 15
        // Rows written with isTemporary true are left out by the history query's isTemporary = 0
        // condition.
        val _tmp_3: Int = if (entity.isTemporary) 1 else 0
        statement.bindLong(_argIndex, _tmp_3.toLong())
        _argIndex = 16
        val _tmpLastEditActorDisplayName: String? = entity.lastEditActorDisplayName
        if (_tmpLastEditActorDisplayName == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpLastEditActorDisplayName)
        }
        _argIndex = 17
        val _tmpLastEditActorId: String? = entity.lastEditActorId
        if (_tmpLastEditActorId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpLastEditActorId)
        }
        _argIndex = 18
        val _tmpLastEditActorType: String? = entity.lastEditActorType
        if (_tmpLastEditActorType == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpLastEditActorType)
        }
        _argIndex = 19
        val _tmpLastEditTimestamp: Long? = entity.lastEditTimestamp
        if (_tmpLastEditTimestamp == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpLastEditTimestamp)
        }
        _argIndex = 20
        val _tmpMarkdown: Boolean? = entity.markdown
        // markdown keeps three states: null binds NULL, false binds 0 and true binds 1.
        val _tmp_4: Int? = _tmpMarkdown?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmp_4.toLong())
        }
        _argIndex = 21
        val _tmpMessageParameters: HashMap<String, Map<String, String>>? = entity.messageParameters
        // A null parameter map is serialized as an empty map, so the column gets JSON text rather
        // than NULL.
        val _tmp_5: String? =
            if (_tmpMessageParameters ==
                null
            ) {
                LoganSquare.serialize(HashMap<String, String>())
            } else {
                LoganSquare.serialize(_tmpMessageParameters)
            }
        if (_tmp_5 == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmp_5)
        }
        _argIndex = 22
        statement.bindText(_argIndex, entity.messageType)
        _argIndex = 23
        val _tmpParent: Long? = entity.parent
        if (_tmpParent == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpParent)
        }
        _argIndex = 24
        val _tmpReactions: LinkedHashMap<String, List<String>>? = entity.reactions
        // toJson's result is assigned to a non-null String, even when the reactions map is null,
        // so this column is never bound to NULL here.
        val _tmp_6: String = converters.reactionsConverter.toJson(_tmpReactions)
        statement.bindText(_argIndex, _tmp_6)
        _argIndex = 25
        val _tmpReactionsSelf: ArrayList<String> = entity.reactionsSelf
        // The list encoding may be null, and then NULL is bound. On read, NULL is passed on to
        // parseStringList.
        val _tmp_7: String? = StringListConverter.toJson(_tmpReactionsSelf)
        if (_tmp_7 == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmp_7)
        }
        _argIndex = 26
        val _tmpReferenceId: String? = entity.referenceId
        if (_tmpReferenceId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpReferenceId)
        }
        _argIndex = 27
        val _tmpSendStatus: SendStatus? = entity.sendStatus
        // The enum is stored by name so that SendStatus.valueOf can restore it on read. A null
        // status binds NULL.
        val _tmp_8: String? =
            if (_tmpSendStatus ==
                null
            ) {
                null
            } else {
                _tmpSendStatus.name
            }
        if (_tmp_8 == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmp_8)
        }
        _argIndex = 28
        val _tmp_9: Int = if (entity.silent) 1 else 0
        statement.bindLong(_argIndex, _tmp_9.toLong())
        _argIndex = 29
        val _tmpSystemMessage: SystemMessageType = entity.systemMessage
        // The read side calls toSystemMessageType with the text alone, but encoding here also
        // receives the converters instance.
        val _tmp_10: String = ChatConverters.fromSystemMessageType(converters, _tmpSystemMessage)
        statement.bindText(_argIndex, _tmp_10)
        _argIndex = 30
        val _tmpThreadTitle: String? = entity.threadTitle
        if (_tmpThreadTitle == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpThreadTitle)
        }
        _argIndex = 31
        val _tmpThreadReplies: Int? = entity.threadReplies
        if (_tmpThreadReplies == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpThreadReplies.toLong())
        }
        _argIndex = 32
        // timestamp is never null, and the history query sorts by it, newest first.
        statement.bindLong(_argIndex, entity.timestamp)
        _argIndex = 33
        val _tmpPinnedActorType: String? = entity.pinnedActorType
        if (_tmpPinnedActorType == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpPinnedActorType)
        }
        _argIndex = 34
        val _tmpPinnedActorId: String? = entity.pinnedActorId
        if (_tmpPinnedActorId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpPinnedActorId)
        }
        _argIndex = 35
        val _tmpPinnedActorDisplayName: String? = entity.pinnedActorDisplayName
        if (_tmpPinnedActorDisplayName == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpPinnedActorDisplayName)
        }
        _argIndex = 36
        val _tmpPinnedAt: Long? = entity.pinnedAt
        if (_tmpPinnedAt == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpPinnedAt)
        }
        _argIndex = 37
        val _tmpPinnedUntil: Long? = entity.pinnedUntil
        if (_tmpPinnedUntil == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpPinnedUntil)
        }
        _argIndex = 38
        // sendAt fills the last placeholder, 38, and is widened from Int just like threadReplies.
        val _tmpSendAt: Int? = entity.sendAt
        if (_tmpSendAt == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmpSendAt.toLong())
        }
    }
}
