/*
 * Loads one page of a conversation's stored chat messages from the ChatMessages table and turns
 * each row into a ChatMessageEntity. The constructor takes all query inputs. invoke receives the
 * connection as Any and casts it to SQLiteConnection. It then prepares one of two SQL texts chosen
 * by variant, binds five parameters, looks up column positions once and steps through the rows,
 * building entities in the order SQLite returns them. The statement belongs to invoke and is
 * closed in the finally block whether mapping succeeds or throws. Column encodings here must match
 * those written by ChatMessageInsertAdapter.bind.
 */
package app.chat.store

import androidx.sqlite.SQLiteConnection
import app.compat2.AppUtils
import app.helpers.getColumnIndex
import callback.ValueCallback2
import json.StringListConverter
import entities.ChatMessageEntity
import entities.SendStatus
import types.SystemMessageType

/**
 * An instance is fixed at construction, so it describes exactly one page request. variant only
 * chooses between the two SQL texts and is never bound into the statement. limit becomes the SQL
 * LIMIT, so a page holds at most limit rows, and fewer when the conversation has no more older
 * messages.
 */
class ChatMessageHistoryQuery(
    val conversationId: String,
    val messageId: Long,
    val threadId: Long?,
    val limit: Int,
    val converters: ChatConverters,
    val variant: Int,
) : ValueCallback2 {
    /**
     * Returns a MutableList<ChatMessageEntity> typed as Any, newest first, because rows are sorted
     * by timestamp and then id, both descending. With no matching rows the list is empty. Example:
     * variant 0, messageId 100 and limit 3 give at most three non-temporary rows whose id is below
     * 100.
     */
    override fun invoke(_connection: Any): Any {
        // The cast throws ClassCastException if the caller passes anything other than a
        // SQLiteConnection.
        val _connection = _connection as SQLiteConnection
        // The two SQL texts differ only in the id comparison. The condition isTemporary = 0 drops
        // every row that was written with isTemporary true. The thread clause lets one statement
        // serve both thread-filtered and unfiltered loads.
        val _stmt =
            _connection.prepare(
                // Variant 0 loads messages older than messageId, any other variant includes messageId itself
                if (variant == 0) {
                    """
        SELECT *
        FROM ChatMessages
        WHERE internalConversationId = ? 
        AND isTemporary = 0
        AND id < ?
        AND (? IS NULL OR threadId = ?)
        ORDER BY timestamp DESC, id DESC
        LIMIT ?
        """
                } else {
                    """
        SELECT *
        FROM ChatMessages
        WHERE internalConversationId = ? 
        AND isTemporary = 0
        AND id <= ?
        AND (? IS NULL OR threadId = ?)
        ORDER BY timestamp DESC, id DESC
        LIMIT ?
        """
                },
            )
        // Everything after prepare runs inside try, so the statement is closed even when a bind, a
        // read or a value conversion throws.
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, conversationId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, messageId)
            // Parameters 3 and 4 both carry threadId for the clause (? IS NULL OR threadId = ?).
            // When threadId is null, NULL IS NULL is true and messages from all threads pass; a
            // bare threadId = NULL would match nothing in SQL. When threadId is 7, 7 IS NULL is
            // false, so only rows whose threadId equals 7 remain.
            if (threadId == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindLong(3, threadId)
            }
            if (threadId == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindLong(4, threadId)
            }
            _argIndex = 5
            // The Int limit is widened to Long for LIMIT. A limit of 0 returns an empty list, and
            // in SQLite a negative LIMIT means no upper bound.
            _stmt.bindLong(_argIndex, limit.toLong())
            // Column positions are looked up by name once, before the loop. Reading therefore does
            // not depend on the column order that SELECT * produces, and the lookups are not
            // repeated for every row.
            val _columnIndexOfInternalId = getColumnIndex(_stmt, "internalId")
            val _columnIndexOfAccountId = getColumnIndex(_stmt, "accountId")
            val _columnIndexOfToken = getColumnIndex(_stmt, "token")
            val _columnIndexOfId = getColumnIndex(_stmt, "id")
            val _columnIndexOfInternalConversationId = getColumnIndex(_stmt, "internalConversationId")
            val _columnIndexOfThreadId = getColumnIndex(_stmt, "threadId")
            val _columnIndexOfIsThread = getColumnIndex(_stmt, "isThread")
            val _columnIndexOfActorDisplayName = getColumnIndex(_stmt, "actorDisplayName")
            val _columnIndexOfMessage = getColumnIndex(_stmt, "message")
            val _columnIndexOfActorId = getColumnIndex(_stmt, "actorId")
            val _columnIndexOfActorType = getColumnIndex(_stmt, "actorType")
            val _columnIndexOfDeleted = getColumnIndex(_stmt, "deleted")
            val _columnIndexOfExpirationTimestamp = getColumnIndex(_stmt, "expirationTimestamp")
            val _columnIndexOfIsReplyable = getColumnIndex(_stmt, "isReplyable")
            val _columnIndexOfIsTemporary = getColumnIndex(_stmt, "isTemporary")
            val _columnIndexOfLastEditActorDisplayName = getColumnIndex(_stmt, "lastEditActorDisplayName")
            val _columnIndexOfLastEditActorId = getColumnIndex(_stmt, "lastEditActorId")
            val _columnIndexOfLastEditActorType = getColumnIndex(_stmt, "lastEditActorType")
            val _columnIndexOfLastEditTimestamp = getColumnIndex(_stmt, "lastEditTimestamp")
            val _columnIndexOfMarkdown = getColumnIndex(_stmt, "markdown")
            val _columnIndexOfMessageParameters = getColumnIndex(_stmt, "messageParameters")
            val _columnIndexOfMessageType = getColumnIndex(_stmt, "messageType")
            val _columnIndexOfParent = getColumnIndex(_stmt, "parent")
            val _columnIndexOfReactions = getColumnIndex(_stmt, "reactions")
            val _columnIndexOfReactionsSelf = getColumnIndex(_stmt, "reactionsSelf")
            val _columnIndexOfReferenceId = getColumnIndex(_stmt, "referenceId")
            val _columnIndexOfSendStatus = getColumnIndex(_stmt, "sendStatus")
            val _columnIndexOfSilent = getColumnIndex(_stmt, "silent")
            val _columnIndexOfSystemMessage = getColumnIndex(_stmt, "systemMessage")
            val _columnIndexOfThreadTitle = getColumnIndex(_stmt, "threadTitle")
            val _columnIndexOfThreadReplies = getColumnIndex(_stmt, "threadReplies")
            val _columnIndexOfTimestamp = getColumnIndex(_stmt, "timestamp")
            val _columnIndexOfPinnedActorType = getColumnIndex(_stmt, "pinnedActorType")
            val _columnIndexOfPinnedActorId = getColumnIndex(_stmt, "pinnedActorId")
            val _columnIndexOfPinnedActorDisplayName = getColumnIndex(_stmt, "pinnedActorDisplayName")
            val _columnIndexOfPinnedAt = getColumnIndex(_stmt, "pinnedAt")
            val _columnIndexOfPinnedUntil = getColumnIndex(_stmt, "pinnedUntil")
            val _columnIndexOfSendAt = getColumnIndex(_stmt, "sendAt")
            val _result = mutableListOf<ChatMessageEntity>()
            // Each call to step moves to the next row, and the loop ends when step returns false
            // after the last row.
            while (_stmt.step()) {
                val _item: ChatMessageEntity
                val _tmpInternalId: String
                // Columns read with getText or getLong and no isNull check are the ones the entity
                // declares non-null. Nullable columns are checked with isNull first, so SQL NULL
                // becomes Kotlin null.
                _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpToken: String
                _tmpToken = _stmt.getText(_columnIndexOfToken)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpInternalConversationId: String
                _tmpInternalConversationId = _stmt.getText(_columnIndexOfInternalConversationId)
                val _tmpThreadId: Long?
                if (_stmt.isNull(_columnIndexOfThreadId)) {
                    _tmpThreadId = null
                } else {
                    _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId)
                }
                val _tmpIsThread: Boolean
                val _tmp: Int
                // Booleans are stored as integers, and any nonzero value reads as true: 1 and 2
                // both give true, and only 0 gives false.
                _tmp = _stmt.getLong(_columnIndexOfIsThread).toInt()
                _tmpIsThread = _tmp != 0
                val _tmpActorDisplayName: String
                _tmpActorDisplayName = _stmt.getText(_columnIndexOfActorDisplayName)
                val _tmpMessage: String
                _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                val _tmpActorId: String
                _tmpActorId = _stmt.getText(_columnIndexOfActorId)
                val _tmpActorType: String
                _tmpActorType = _stmt.getText(_columnIndexOfActorType)
                val _tmpDeleted: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                _tmpDeleted = _tmp_1 != 0
                val _tmpExpirationTimestamp: Int
                // The column is read as a 64-bit integer and narrowed to Int to fit the entity
                // field. The insert adapter widens the same Int, so every value it wrote comes
                // back unchanged.
                _tmpExpirationTimestamp = _stmt.getLong(_columnIndexOfExpirationTimestamp).toInt()
                val _tmpIsReplyable: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsReplyable).toInt()
                _tmpIsReplyable = _tmp_2 != 0
                val _tmpIsTemporary: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsTemporary).toInt()
                _tmpIsTemporary = _tmp_3 != 0
                val _tmpLastEditActorDisplayName: String?
                if (_stmt.isNull(_columnIndexOfLastEditActorDisplayName)) {
                    _tmpLastEditActorDisplayName = null
                } else {
                    _tmpLastEditActorDisplayName = _stmt.getText(_columnIndexOfLastEditActorDisplayName)
                }
                val _tmpLastEditActorId: String?
                if (_stmt.isNull(_columnIndexOfLastEditActorId)) {
                    _tmpLastEditActorId = null
                } else {
                    _tmpLastEditActorId = _stmt.getText(_columnIndexOfLastEditActorId)
                }
                val _tmpLastEditActorType: String?
                if (_stmt.isNull(_columnIndexOfLastEditActorType)) {
                    _tmpLastEditActorType = null
                } else {
                    _tmpLastEditActorType = _stmt.getText(_columnIndexOfLastEditActorType)
                }
                val _tmpLastEditTimestamp: Long?
                if (_stmt.isNull(_columnIndexOfLastEditTimestamp)) {
                    _tmpLastEditTimestamp = null
                } else {
                    _tmpLastEditTimestamp = _stmt.getLong(_columnIndexOfLastEditTimestamp)
                }
                // markdown keeps three states: NULL stays null, 0 becomes false and any other
                // integer becomes true. This matches the insert adapter, which writes NULL, 0 or
                // 1.
                val _tmpMarkdown: Boolean?
                val _tmp_4: Int?
                if (_stmt.isNull(_columnIndexOfMarkdown)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfMarkdown).toInt()
                }
                _tmpMarkdown = _tmp_4?.let { it != 0 }
                // The JSON text, or null, goes to AppUtils.parseJsonMap, and the result is cast to
                // HashMap to fit the entity field. Rows written by the insert adapter always hold
                // serialized text here, even for a null map.
                val _tmpMessageParameters: HashMap<String, Map<String, String>>?
                val _tmp_5: String?
                if (_stmt.isNull(_columnIndexOfMessageParameters)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfMessageParameters)
                }
                _tmpMessageParameters = AppUtils.parseJsonMap(_tmp_5) as HashMap<String, Map<String, String>>
                val _tmpMessageType: String
                _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
                val _tmpParent: Long?
                if (_stmt.isNull(_columnIndexOfParent)) {
                    _tmpParent = null
                } else {
                    _tmpParent = _stmt.getLong(_columnIndexOfParent)
                }
                // The reactions JSON, possibly null, is decoded by the converter held in
                // converters. That converter's toJson produces this text on the insert side.
                val _tmpReactions: LinkedHashMap<String, List<String>>?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                }
                _tmpReactions = converters.reactionsConverter.parseMap(_tmp_6)
                // The nullable text is decoded by StringListConverter.parseStringList into the
                // ArrayList the entity needs. The insert adapter encodes this column with
                // StringListConverter.toJson.
                val _tmpReactionsSelf: ArrayList<String>
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfReactionsSelf)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfReactionsSelf)
                }
                _tmpReactionsSelf = StringListConverter.parseStringList(_tmp_7)
                val _tmpReferenceId: String?
                if (_stmt.isNull(_columnIndexOfReferenceId)) {
                    _tmpReferenceId = null
                } else {
                    _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                }
                val _tmpSendStatus: SendStatus?
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfSendStatus)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfSendStatus)
                }
                // Send status is stored as the name of the enum constant. valueOf needs an exact
                // match and throws IllegalArgumentException for unknown text, so renaming a
                // SendStatus constant makes older rows fail to load. The finally block still
                // closes the statement in that case.
                _tmpSendStatus =
                    if (_tmp_8 ==
                        null
                    ) {
                        null
                    } else {
                        SendStatus.valueOf(_tmp_8)
                    }
                val _tmpSilent: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfSilent).toInt()
                _tmpSilent = _tmp_9 != 0
                // systemMessage is read as non-null text and mapped by
                // ChatConverters.toSystemMessageType. That mapping must stay the inverse of
                // fromSystemMessageType, which the insert adapter uses.
                val _tmpSystemMessage: SystemMessageType
                val __tmpSystemMessage: String
                __tmpSystemMessage = _stmt.getText(_columnIndexOfSystemMessage)
                _tmpSystemMessage = ChatConverters.toSystemMessageType(__tmpSystemMessage)
                val _tmpThreadTitle: String?
                if (_stmt.isNull(_columnIndexOfThreadTitle)) {
                    _tmpThreadTitle = null
                } else {
                    _tmpThreadTitle = _stmt.getText(_columnIndexOfThreadTitle)
                }
                val _tmpThreadReplies: Int?
                if (_stmt.isNull(_columnIndexOfThreadReplies)) {
                    _tmpThreadReplies = null
                } else {
                    _tmpThreadReplies = _stmt.getLong(_columnIndexOfThreadReplies).toInt()
                }
                // timestamp is the main sort key of the query, so this value decides where the row
                // sits in the returned page.
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpPinnedActorType: String?
                if (_stmt.isNull(_columnIndexOfPinnedActorType)) {
                    _tmpPinnedActorType = null
                } else {
                    _tmpPinnedActorType = _stmt.getText(_columnIndexOfPinnedActorType)
                }
                val _tmpPinnedActorId: String?
                if (_stmt.isNull(_columnIndexOfPinnedActorId)) {
                    _tmpPinnedActorId = null
                } else {
                    _tmpPinnedActorId = _stmt.getText(_columnIndexOfPinnedActorId)
                }
                val _tmpPinnedActorDisplayName: String?
                if (_stmt.isNull(_columnIndexOfPinnedActorDisplayName)) {
                    _tmpPinnedActorDisplayName = null
                } else {
                    _tmpPinnedActorDisplayName = _stmt.getText(_columnIndexOfPinnedActorDisplayName)
                }
                val _tmpPinnedAt: Long?
                if (_stmt.isNull(_columnIndexOfPinnedAt)) {
                    _tmpPinnedAt = null
                } else {
                    _tmpPinnedAt = _stmt.getLong(_columnIndexOfPinnedAt)
                }
                val _tmpPinnedUntil: Long?
                if (_stmt.isNull(_columnIndexOfPinnedUntil)) {
                    _tmpPinnedUntil = null
                } else {
                    _tmpPinnedUntil = _stmt.getLong(_columnIndexOfPinnedUntil)
                }
                val _tmpSendAt: Int?
                if (_stmt.isNull(_columnIndexOfSendAt)) {
                    _tmpSendAt = null
                } else {
                    // sendAt is narrowed from Long to Int in the same way as expirationTimestamp.
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt).toInt()
                }
                // Arguments are passed by position, so their order must follow ChatMessageEntity's
                // constructor. Swapping two fields of the same type, such as actorId and
                // actorType, would still compile but put the values in the wrong properties.
                _item =
                    ChatMessageEntity(
                        _tmpInternalId,
                        _tmpAccountId,
                        _tmpToken,
                        _tmpId,
                        _tmpInternalConversationId,
                        _tmpThreadId,
                        _tmpIsThread,
                        _tmpActorDisplayName,
                        _tmpMessage,
                        _tmpActorId,
                        _tmpActorType,
                        _tmpDeleted,
                        _tmpExpirationTimestamp,
                        _tmpIsReplyable,
                        _tmpIsTemporary,
                        _tmpLastEditActorDisplayName,
                        _tmpLastEditActorId,
                        _tmpLastEditActorType,
                        _tmpLastEditTimestamp,
                        _tmpMarkdown,
                        _tmpMessageParameters,
                        _tmpMessageType,
                        _tmpParent,
                        _tmpReactions,
                        _tmpReactionsSelf,
                        _tmpReferenceId,
                        _tmpSendStatus,
                        _tmpSilent,
                        _tmpSystemMessage,
                        _tmpThreadTitle,
                        _tmpThreadReplies,
                        _tmpTimestamp,
                        _tmpPinnedActorType,
                        _tmpPinnedActorId,
                        _tmpPinnedActorDisplayName,
                        _tmpPinnedAt,
                        _tmpPinnedUntil,
                        _tmpSendAt,
                    )
                // Rows are added in query order, so the result keeps the newest-first order.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
