/*
 * Turns one Conversation2 into the 52 values of an INSERT OR REPLACE row in the Conversations
 * table. k returns the statement text and i fills its placeholders in column order. Enums become
 * their constant names, either through the ConversationDaoImpl companion or an inline when.
 * Booleans become 1 or 0, nullable fields become SQL NULL when absent, and the message draft goes
 * through the DAO's shared converter.
 */
package app.chat.store

import entities.Conversation2
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ConversationReadOnlyState
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.LobbyState

class ConversationInsertAdapter(private val dao: ConversationDaoImpl) :
  roomadapters.InsertAdapter<Conversation2>() {
  /**
   * Lists 52 columns and 52 placeholders. The binding below must supply positions 1 to 52 in
   * exactly this order, so a new column needs adding here, in the update statement and in both
   * binding methods.
   */
  public override fun k(): String =
    "INSERT OR REPLACE INTO `Conversations` (`internalId`,`accountId`,`token`,`displayName`,`actorId`,`actorType`,`avatarVersion`,`callFlag`,`callRecording`,`callStartTime`,`canDeleteConversation`,`canLeaveConversation`,`canStartCall`,`description`,`hasCall`,`hasPassword`,`isCustomAvatar`,`isFavorite`,`lastActivity`,`lastCommonReadMessage`,`lastMessage`,`lastPing`,`lastReadMessage`,`lobbyState`,`lobbyTimer`,`messageExpiration`,`name`,`notificationCalls`,`notificationLevel`,`objectType`,`objectId`,`participantType`,`permissions`,`readOnly`,`recordingConsent`,`remoteServer`,`remoteToken`,`sessionId`,`status`,`statusClearAt`,`statusIcon`,`statusMessage`,`type`,`unreadMention`,`unreadMentionDirect`,`unreadMessages`,`hasArchived`,`hasSensitive`,`hasImportant`,`hiddenPinnedId`,`lastPinnedId`,`messageDraft`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Every position from 1 to 52 is set on each call. Non-null fields are passed directly, while
   * nullable ones are checked first and bound with bindNull when null.
   */
  public override fun i(statement: ka.c_2, entity: Conversation2) {
    statement.n(1, entity.internalId)
    statement.bindLong(2, entity.accountId)
    statement.n(3, entity.token)
    statement.n(4, entity.displayName)
    statement.n(5, entity.actorId)
    statement.n(6, entity.actorType)
    statement.n(7, entity.avatarVersion)
    statement.bindLong(8, entity.callFlag)
    statement.bindLong(9, entity.callRecording)
    statement.bindLong(10, entity.callStartTime)
    // Booleans are stored as integers: true binds 1L and false binds 0L, as for every flag column
    // below.
    statement.bindLong(11, if (entity.canDeleteConversation) 1L else 0L)
    statement.bindLong(12, if (entity.canLeaveConversation) 1L else 0L)
    statement.bindLong(13, if (entity.canStartCall) 1L else 0L)
    statement.n(14, entity.description)
    statement.bindLong(15, if (entity.hasCall) 1L else 0L)
    statement.bindLong(16, if (entity.hasPassword) 1L else 0L)
    statement.bindLong(17, if (entity.isCustomAvatar) 1L else 0L)
    statement.bindLong(18, if (entity.isFavorite) 1L else 0L)
    statement.bindLong(19, entity.lastActivity)
    statement.bindLong(20, entity.lastCommonReadMessage)
    // lastMessage may be null; in that case position 21 gets SQL NULL instead of text.
    val _tmpU: kotlin.String? = entity.lastMessage
    if (_tmpU == null) {
      statement.bindNull(21)
    } else {
      statement.n(21, _tmpU)
    }
    statement.bindLong(22, entity.lastPing)
    statement.bindLong(23, entity.lastReadMessage)
    // LobbyState is written inline as its constant name, the same two strings that
    // ConversationDaoImpl.toLobbyState accepts when reading.
    val _tmp: String = when (entity.lobbyState) {
      LobbyState.LOBBY_STATE_ALL_PARTICIPANTS -> "LOBBY_STATE_ALL_PARTICIPANTS"
      LobbyState.LOBBY_STATE_MODERATORS_ONLY -> "LOBBY_STATE_MODERATORS_ONLY"
    }
    statement.n(24, _tmp)
    statement.bindLong(25, entity.lobbyTimer)
    statement.bindLong(26, entity.messageExpiration)
    statement.n(27, entity.name)
    statement.bindLong(28, entity.notificationCalls)
    // The companion converters give each constant's own name; for example,
    // NotificationLevel.ALWAYS becomes "ALWAYS".
    val _tmp_1: String = ConversationDaoImpl.notificationLevelToString(dao, entity.notificationLevel)
    statement.n(29, _tmp_1)
    val _tmp_2: String = ConversationDaoImpl.objectTypeToString(dao, entity.objectType)
    statement.n(30, _tmp_2)
    statement.n(31, entity.objectId)
    val _tmp_3: String = ConversationDaoImpl.participantTypeToString(dao, entity.participantType)
    statement.n(32, _tmp_3)
    statement.bindLong(33, entity.permissions)
    // Like lobby state, the read-only state is converted inline, so these strings must stay equal
    // to those in toConversationReadOnlyState.
    val _tmp_4: String = when (entity.readOnly) {
      ConversationReadOnlyState.CONVERSATION_READ_WRITE -> "CONVERSATION_READ_WRITE"
      ConversationReadOnlyState.CONVERSATION_READ_ONLY -> "CONVERSATION_READ_ONLY"
    }
    statement.n(34, _tmp_4)
    statement.bindLong(35, entity.recordingConsent)
    val _tmpJ: kotlin.String? = entity.remoteServer
    if (_tmpJ == null) {
      statement.bindNull(36)
    } else {
      statement.n(36, _tmpJ)
    }
    val _tmpK: kotlin.String? = entity.remoteToken
    if (_tmpK == null) {
      statement.bindNull(37)
    } else {
      statement.n(37, _tmpK)
    }
    statement.n(38, entity.sessionId)
    val _tmpM: kotlin.String? = entity.status
    if (_tmpM == null) {
      statement.bindNull(39)
    } else {
      statement.n(39, _tmpM)
    }
    // statusClearAt is a nullable Long, bound with bindLong only when present.
    val _tmpN: kotlin.Long? = entity.statusClearAt
    if (_tmpN == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, _tmpN)
    }
    val _tmpO: kotlin.String? = entity.statusIcon
    if (_tmpO == null) {
      statement.bindNull(41)
    } else {
      statement.n(41, _tmpO)
    }
    val _tmpP: kotlin.String? = entity.statusMessage
    if (_tmpP == null) {
      statement.bindNull(42)
    } else {
      statement.n(42, _tmpP)
    }
    val _tmp_5: String = ConversationDaoImpl.conversationTypeToString(dao, entity.type)
    statement.n(43, _tmp_5)
    statement.bindLong(44, if (entity.unreadMention) 1L else 0L)
    statement.bindLong(45, if (entity.unreadMentionDirect) 1L else 0L)
    statement.bindLong(46, entity.unreadMessages)
    statement.bindLong(47, if (entity.hasArchived) 1L else 0L)
    statement.bindLong(48, if (entity.hasSensitive) 1L else 0L)
    statement.bindLong(49, if (entity.hasImportant) 1L else 0L)
    // Both pinned-message ids are nullable Longs, so positions 50 and 51 can each be NULL on their
    // own.
    val _tmpX: kotlin.Long? = entity.hiddenPinnedId
    if (_tmpX == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, _tmpX)
    }
    val _tmpY: kotlin.Long? = entity.lastPinnedId
    if (_tmpY == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmpY)
    }
    // When the converter returns null for the draft, position 52 gets NULL rather than text.
    val _tmp_6: String? = dao.draftConverter.fromMessageDraftToString(entity.messageDraft)
    if (_tmp_6 == null) {
      statement.bindNull(52)
    } else {
      statement.n(52, _tmp_6)
    }
  }
}
