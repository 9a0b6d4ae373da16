/*
 * Loads one chat message row from the ChatMessages table by conversation key and message id, and
 * maps it into a ChatMessageEntity. The class is a callback: the caller hands invoke a
 * SQLiteConnection, and invoke prepares and binds the query, looks up each column's position by
 * name, steps once, and copies each column into a local before calling the entity constructor.
 * Plain columns are read directly, while JSON-like and enum-like columns pass through parseJsonMap
 * or the converters held by the ChatConverters instance. The mode field decides whether a missing
 * row gives null or an exception, and the statement is closed on each exit path.
 */
package app.chat.store

import androidx.sqlite.SQLiteConnection
import app.callbacks.ValueCallback2
import entities.ChatMessageEntity
import entities.SendStatus
import types.SystemMessageType
import app.compat2.AppUtils.Companion.parseJsonMap
import app.helpers.ColumnIndexes

/**
 * Holds the two lookup keys bound into the query, the converter bundle used for reactions, self
 * reactions and send status, and the mode flag, which is read only when no row matches. All four
 * are read-only values set at construction, so one instance always looks up the same keys.
 */
class ChatMessageByIdQuery(
    val conversationId: String,
    val messageId: Long,
    val converters: ChatConverters,
    val mode: Int
) : ValueCallback2 {

    /**
     * Takes the connection as an untyped argument to fit the ValueCallback2 signature. Returns the
     * mapped entity, or null only when no row matched and mode is 0.
     */
    override fun invoke(p0: Any?): ChatMessageEntity? {
        // This cast is unchecked. A non-null argument of any other type raises ClassCastException,
        // and a null argument also fails the cast, before any statement is prepared.
        val connection = p0 as SQLiteConnection
        // The two placeholders are positional: the first is compared with internalConversationId
        // and the second with id, and the binds below must follow that order. SELECT * takes its
        // column set from the table itself, which is why positions are looked up by name rather
        // than assumed.
        val _sql = """
        SELECT * 
        FROM ChatMessages
        WHERE internalConversationId = ? 
        AND id = ?
        """
        // The statement is prepared outside the try, so if preparing fails there is nothing to
        // close. Once it exists, the finally block is responsible for closing it.
        val _stmt = connection.prepare(_sql)
        try {
            var _argIndex = 1
            // SQLite parameter indexes start at 1, so conversationId fills the first placeholder.
            _stmt.bindText(_argIndex, conversationId)
            _argIndex = 2
            // messageId is bound as a 64-bit integer into the second placeholder, matching the id
            // comparison.
            _stmt.bindLong(_argIndex, messageId)
            // Each column position is looked up by name once, before stepping, so the reads below
            // do not depend on the table's physical column order. A reordered column needs no
            // change here, but a renamed column must also be renamed in its string here.
            val _columnIndexOfInternalId =
                ColumnIndexes.columnIndexOf(_stmt, "internalId")
            val _columnIndexOfAccountId =
                ColumnIndexes.columnIndexOf(_stmt, "accountId")
            val _columnIndexOfToken =
                ColumnIndexes.columnIndexOf(_stmt, "token")
            val _columnIndexOfId =
                ColumnIndexes.columnIndexOf(_stmt, "id")
            val _columnIndexOfInternalConversationId =
                ColumnIndexes.columnIndexOf(_stmt, "internalConversationId")
            val _columnIndexOfThreadId =
                ColumnIndexes.columnIndexOf(_stmt, "threadId")
            val _columnIndexOfIsThread =
                ColumnIndexes.columnIndexOf(_stmt, "isThread")
            val _columnIndexOfActorDisplayName =
                ColumnIndexes.columnIndexOf(_stmt, "actorDisplayName")
            val _columnIndexOfMessage =
                ColumnIndexes.columnIndexOf(_stmt, "message")
            val _columnIndexOfActorId =
                ColumnIndexes.columnIndexOf(_stmt, "actorId")
            val _columnIndexOfActorType =
                ColumnIndexes.columnIndexOf(_stmt, "actorType")
            val _columnIndexOfDeleted =
                ColumnIndexes.columnIndexOf(_stmt, "deleted")
            val _columnIndexOfExpirationTimestamp =
                ColumnIndexes.columnIndexOf(_stmt, "expirationTimestamp")
            val _columnIndexOfIsReplyable =
                ColumnIndexes.columnIndexOf(_stmt, "isReplyable")
            val _columnIndexOfIsTemporary =
                ColumnIndexes.columnIndexOf(_stmt, "isTemporary")
            val _columnIndexOfLastEditActorDisplayName =
                ColumnIndexes.columnIndexOf(_stmt, "lastEditActorDisplayName")
            val _columnIndexOfLastEditActorId =
                ColumnIndexes.columnIndexOf(_stmt, "lastEditActorId")
            val _columnIndexOfLastEditActorType =
                ColumnIndexes.columnIndexOf(_stmt, "lastEditActorType")
            val _columnIndexOfLastEditTimestamp =
                ColumnIndexes.columnIndexOf(_stmt, "lastEditTimestamp")
            val _columnIndexOfMarkdown =
                ColumnIndexes.columnIndexOf(_stmt, "markdown")
            val _columnIndexOfMessageParameters =
                ColumnIndexes.columnIndexOf(_stmt, "messageParameters")
            val _columnIndexOfMessageType =
                ColumnIndexes.columnIndexOf(_stmt, "messageType")
            val _columnIndexOfParent =
                ColumnIndexes.columnIndexOf(_stmt, "parent")
            val _columnIndexOfReactions =
                ColumnIndexes.columnIndexOf(_stmt, "reactions")
            // The entity's self-reaction value comes from a column named reactionsSelf, so the
            // local name and the column name differ here.
            val _columnIndexOfSelfReactions =
                ColumnIndexes.columnIndexOf(_stmt, "reactionsSelf")
            val _columnIndexOfReferenceId =
                ColumnIndexes.columnIndexOf(_stmt, "referenceId")
            val _columnIndexOfSendStatus =
                ColumnIndexes.columnIndexOf(_stmt, "sendStatus")
            val _columnIndexOfSilent =
                ColumnIndexes.columnIndexOf(_stmt, "silent")
            val _columnIndexOfSystemMessage =
                ColumnIndexes.columnIndexOf(_stmt, "systemMessage")
            val _columnIndexOfThreadTitle =
                ColumnIndexes.columnIndexOf(_stmt, "threadTitle")
            val _columnIndexOfThreadReplies =
                ColumnIndexes.columnIndexOf(_stmt, "threadReplies")
            val _columnIndexOfTimestamp =
                ColumnIndexes.columnIndexOf(_stmt, "timestamp")
            val _columnIndexOfPinnedActorType =
                ColumnIndexes.columnIndexOf(_stmt, "pinnedActorType")
            val _columnIndexOfPinnedActorId =
                ColumnIndexes.columnIndexOf(_stmt, "pinnedActorId")
            val _columnIndexOfPinnedActorDisplayName =
                ColumnIndexes.columnIndexOf(_stmt, "pinnedActorDisplayName")
            val _columnIndexOfPinnedAt =
                ColumnIndexes.columnIndexOf(_stmt, "pinnedAt")
            val _columnIndexOfPinnedUntil =
                ColumnIndexes.columnIndexOf(_stmt, "pinnedUntil")
            val _columnIndexOfSendAt =
                ColumnIndexes.columnIndexOf(_stmt, "sendAt")

            // It is declared without a value so that each branch below must assign it exactly
            // once, which the compiler enforces for a val.
            val _result: ChatMessageEntity?
            if (_stmt.step()) {
                // Only the first matching row is read. step is called once, so any further rows
                // with the same keys are ignored. Text and integer columns read here without an
                // isNull check are treated as always present.
                val _tmpInternalId: String
                _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpToken: String
                _tmpToken = _stmt.getText(_columnIndexOfToken)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpInternalConversationId: String
                _tmpInternalConversationId = _stmt.getText(_columnIndexOfInternalConversationId)
                // Nullable columns all follow one pattern: test isNull first and keep null, so a
                // missing value stays distinct from any stored number.
                val _tmpThreadId: Long?
                if (_stmt.isNull(_columnIndexOfThreadId)) {
                    _tmpThreadId = null
                } else {
                    _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId)
                }
                val _tmpIsThread: Boolean
                val _tmp: Int
                // Booleans are stored as integers, and any nonzero value is true: 1 or 2 give
                // true, 0 gives false. The value is narrowed with toInt before the comparison,
                // which keeps only the low 32 bits, so a stored 4294967296 becomes 0 and reads as
                // false.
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
                // Read as a 64-bit value and narrowed to Int to match the entity field. Values
                // beyond the Int range wrap rather than fail.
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
                    _tmpLastEditActorDisplayName =
                        _stmt.getText(_columnIndexOfLastEditActorDisplayName)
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
                // Unlike the other flags, markdown keeps SQL NULL as null, so the entity can tell
                // an unknown setting apart from false. 0 maps to false and any other number maps
                // to true.
                val _tmpMarkdown: Boolean?
                val _tmp_4: Int?
                if (_stmt.isNull(_columnIndexOfMarkdown)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfMarkdown).toInt()
                }
                _tmpMarkdown = _tmp_4?.let { it != 0 }
                val _tmpMessageParameters: HashMap<String, Map<String, String>>
                // A NULL column is passed to parseJsonMap as null, so the empty case is whatever
                // that helper returns for null.
                val _tmp_5: String?
                if (_stmt.isNull(_columnIndexOfMessageParameters)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfMessageParameters)
                }
                // The cast checks only that the result is a HashMap. The key and value types are
                // erased and not checked at runtime, so a mismatch shows up later where entries
                // are used. A null result fails this non-null cast.
                _tmpMessageParameters = parseJsonMap(_tmp_5) as HashMap<String, Map<String, String>>
                val _tmpMessageType: String
                _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
                val _tmpParent: Long?
                if (_stmt.isNull(_columnIndexOfParent)) {
                    _tmpParent = null
                } else {
                    _tmpParent = _stmt.getLong(_columnIndexOfParent)
                }
                val _tmpReactions: LinkedHashMap<String, List<String>>?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                }
                // Reactions and self reactions are decoded by separate converters from the shared
                // ChatConverters instance. A NULL column reaches each converter as null rather
                // than being skipped.
                _tmpReactions = converters.reactionsConverter.parseMap(_tmp_6)
                val _tmpReactionsSelf: ArrayList<String>
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfSelfReactions)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfSelfReactions)
                }
                _tmpReactionsSelf = converters.selfReactionsConverter.fromString(_tmp_7)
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
                // The converter turns the send status text into a SendStatus. The target type is
                // nullable, so a NULL column may produce no status.
                _tmpSendStatus = converters.sendStatusConverter.fromString(_tmp_8)
                val _tmpSilent: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfSilent).toInt()
                _tmpSilent = _tmp_9 != 0
                val _tmpSystemMessage: SystemMessageType
                // The system message type is decoded through a helper on ChatConverters itself
                // rather than on the converters instance. The column is read without a NULL check.
                _tmpSystemMessage = ChatConverters.toSystemMessageType(_stmt.getText(_columnIndexOfSystemMessage))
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
                    // Reply counts are narrowed to Int after the NULL check, so NULL stays null
                    // and a present value keeps only its low 32 bits.
                    _tmpThreadReplies = _stmt.getLong(_columnIndexOfThreadReplies).toInt()
                }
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
                    _tmpPinnedActorDisplayName =
                        _stmt.getText(_columnIndexOfPinnedActorDisplayName)
                }
                // pinnedAt and pinnedUntil stay 64-bit Longs, unlike sendAt below, which is
                // narrowed to Int.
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
                    // sendAt is narrowed to Int after the NULL check. A stored value above the Int
                    // range wraps instead of raising an error.
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt).toInt()
                }
                // Arguments are positional and must follow the constructor's parameter order
                // exactly. Adding or moving a column means updating both the reads above and this
                // list, at the same position.
                _result = ChatMessageEntity(
                    _tmpInternalId, _tmpAccountId, _tmpToken, _tmpId,
                    _tmpInternalConversationId, _tmpThreadId, _tmpIsThread, _tmpActorDisplayName,
                    _tmpMessage, _tmpActorId, _tmpActorType, _tmpDeleted, _tmpExpirationTimestamp,
                    _tmpIsReplyable, _tmpIsTemporary, _tmpLastEditActorDisplayName,
                    _tmpLastEditActorId, _tmpLastEditActorType, _tmpLastEditTimestamp, _tmpMarkdown,
                    _tmpMessageParameters, _tmpMessageType, _tmpParent, _tmpReactions,
                    _tmpReactionsSelf, _tmpReferenceId, _tmpSendStatus, _tmpSilent,
                    _tmpSystemMessage, _tmpThreadTitle, _tmpThreadReplies, _tmpTimestamp,
                    _tmpPinnedActorType, _tmpPinnedActorId, _tmpPinnedActorDisplayName,
                    _tmpPinnedAt, _tmpPinnedUntil, _tmpSendAt
                )
            } else {
                // Mode 0 allows an empty result; any other mode requires a row.
                if (mode != 0) {
                    // This exception propagates to the caller after the finally block has closed
                    // the statement.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.pelrotra.talk.`data`.database.model.ChatMessageEntity'.")
                }
                _result = null
            }
            // Returning from inside the try still runs the finally block, so the statement is
            // closed after the result has been captured.
            return _result
        } finally {
            // This runs on success, on the empty-result exception, and on any read or conversion
            // failure, so the prepared statement does not outlive this call.
            _stmt.close()
        }
    }
}
