/*
 * Runs reads and writes on the Conversations table as functions of an open SQLiteConnection, which
 * the caller supplies. ConversationWriteTask hands its entity to ConversationDaoImpl's insert or
 * update adapter. The two query blocks prepare a SELECT, bind the account id (and token), step
 * through the result and turn each row into a Conversation2 with readConversation. The dao is used
 * only for its adapters and its draft converter.
 */
package app.chat.store

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entities.Conversation2

/** ConversationDaoImpl's writes: kind 1 inserts (OR REPLACE) the conversation, kind 0 updates its row. */
class ConversationWriteTask(
    private val dao: ConversationDaoImpl,
    private val conversation: Conversation2,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    /**
     * Any kind other than 1, not only 0, takes the update path through updateAdapter.handle.
     */
    override fun invoke(connection: SQLiteConnection) {
        if (kind == 1) dao.insertAdapter.insert(connection, conversation)
        else dao.updateAdapter.handle(connection, conversation)
    }
}

/** ConversationDaoImpl.getConversations (kind 0): the account's stored conversations. */
class AccountQueryBlock(
    private val kind: Int,
    private val accountId: Long,
    private val dao: ConversationDaoImpl,
) : (SQLiteConnection) -> List<Conversation2> {
    override fun invoke(connection: SQLiteConnection): List<Conversation2> {
        // SELECT * leaves column order to the table's schema, which is why readConversation looks
        // each column up by name instead of by position.
        val statement = connection.prepare("SELECT * FROM Conversations WHERE accountId = ?")
        try {
            // SQLite parameters are 1-based, so index 1 binds the first ? in the query.
            statement.bindLong(1, accountId)
            val rows = ArrayList<Conversation2>()
            // step() returns false once past the last row, so an account with no stored
            // conversations yields an empty list, not null.
            while (statement.step()) rows.add(readConversation(statement, dao))
            return rows
        } finally {
            // Runs on return and on any throw from binding, stepping or readConversation, so the
            // prepared statement is closed in every case.
            statement.close()
        }
    }
}

/** ConversationDaoImpl.getConversation (kind 1): the account's conversation with a token, or null. */
class TokenQueryBlock(
    private val accountId: Long,
    private val token: String,
    private val dao: ConversationDaoImpl,
    private val kind: Int,
) : (SQLiteConnection) -> Conversation2? {
    override fun invoke(connection: SQLiteConnection): Conversation2? {
        val statement = connection.prepare("SELECT * FROM Conversations WHERE accountId = ? AND token = ?")
        try {
            statement.bindLong(1, accountId)
            statement.bindText(2, token)
            // Only one step is taken: if several rows share the account and token, the first one
            // stepped to is returned, and no match gives null.
            return if (statement.step()) readConversation(statement, dao) else null
        } finally {
            statement.close()
        }
    }
}

/** One Conversations row, read by column name: the inverse of the insert adapter's binds. */
internal fun readConversation(statement: SQLiteStatement, dao: ConversationDaoImpl): Conversation2 {
    val names = statement.getColumnNames()
    // indexOf gives -1 for an absent name, which require turns into an IllegalArgumentException
    // naming the missing column.
    fun col(name: String): Int = names.indexOf(name).also { require(it >= 0) { "No column $name" } }
    fun text(name: String): String = statement.getText(col(name))
    // The nullable readers check isNull before reading, so a NULL cell becomes a Kotlin null.
    fun textOrNull(name: String): String? = col(name).let { if (statement.isNull(it)) null else statement.getText(it) }
    fun long(name: String): Long = statement.getLong(col(name))
    fun longOrNull(name: String): Long? = col(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
    // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
    // reads as true.
    fun flag(name: String): Boolean = statement.getLong(col(name)) != 0L
    // Enum-like text columns pass through ConversationDaoImpl's converters, and messageDraft goes
    // through the dao's draftConverter, which receives null for a NULL cell.
    return Conversation2(
        internalId = text("internalId"),
        accountId = long("accountId"),
        token = text("token"),
        name = text("name"),
        displayName = text("displayName"),
        description = text("description"),
        type = ConversationDaoImpl.toConversationType(text("type")),
        actorId = text("actorId"),
        actorType = text("actorType"),
        avatarVersion = text("avatarVersion"),
        callFlag = long("callFlag"),
        callRecording = long("callRecording"),
        callStartTime = long("callStartTime"),
        canDeleteConversation = flag("canDeleteConversation"),
        canLeaveConversation = flag("canLeaveConversation"),
        canStartCall = flag("canStartCall"),
        hasCall = flag("hasCall"),
        hasPassword = flag("hasPassword"),
        isCustomAvatar = flag("isCustomAvatar"),
        isFavorite = flag("isFavorite"),
        lastActivity = long("lastActivity"),
        lastCommonReadMessage = long("lastCommonReadMessage"),
        lastMessage = textOrNull("lastMessage"),
        lastPing = long("lastPing"),
        lastReadMessage = long("lastReadMessage"),
        lobbyState = ConversationDaoImpl.toLobbyState(text("lobbyState")),
        lobbyTimer = long("lobbyTimer"),
        messageExpiration = long("messageExpiration"),
        notificationCalls = long("notificationCalls"),
        notificationLevel = ConversationDaoImpl.toNotificationLevel(text("notificationLevel")),
        objectType = ConversationDaoImpl.toObjectType(text("objectType")),
        objectId = text("objectId"),
        participantType = ConversationDaoImpl.toParticipantType(text("participantType")),
        permissions = long("permissions"),
        readOnly = ConversationDaoImpl.toConversationReadOnlyState(text("readOnly")),
        recordingConsent = long("recordingConsent"),
        remoteServer = textOrNull("remoteServer"),
        remoteToken = textOrNull("remoteToken"),
        sessionId = text("sessionId"),
        status = textOrNull("status"),
        statusClearAt = longOrNull("statusClearAt"),
        statusIcon = textOrNull("statusIcon"),
        statusMessage = textOrNull("statusMessage"),
        unreadMention = flag("unreadMention"),
        unreadMentionDirect = flag("unreadMentionDirect"),
        unreadMessages = long("unreadMessages"),
        hasArchived = flag("hasArchived"),
        hasSensitive = flag("hasSensitive"),
        hasImportant = flag("hasImportant"),
        hiddenPinnedId = longOrNull("hiddenPinnedId"),
        lastPinnedId = longOrNull("lastPinnedId"),
        messageDraft = dao.draftConverter.fromStringToMessageDraft(textOrNull("messageDraft")),
    )
}
