/*
 * Keeps Conversation2 rows in the Conversations table and converts the conversation enums to and
 * from the text stored in their columns. Each single-entity write hands a ConversationWriteTask to
 * af.g_2.B. The insert and update adapter objects turn an entity into statement values, using this
 * DAO's draft converter and the companion's enum-to-string functions. Reads pass the table name
 * and a query block built with this DAO to on.d_2.e. Each xToString function maps a constant to
 * its own name and its toX partner maps that name back, so a stored value reads back as the
 * constant that was written.
 */
package app.chat.store

import entities.Conversation2
import lambdas.ConnectionBlock
import ru.pelrotra.talk.models.MessageDraftConverter
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ConversationReadOnlyState
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ConversationType
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.LobbyState
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.NotificationLevel
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ObjectType
import ru.pelrotra.talk.models.json.participants.Participant.ParticipantType

public class ConversationDaoImpl(
  public val database: ba.c0_2,
) : database.ConversationsDao {
  /**
   * Shared with both adapters, which reach it through their dao reference to turn the message
   * draft into the text for position 52; a null result is stored as SQL NULL.
   */
  public val draftConverter: MessageDraftConverter = MessageDraftConverter()

  /**
   * Built with this DAO so its binding code can call the companion converters and read
   * draftConverter; its statement writes all 52 columns and replaces a row that clashes on a
   * unique key.
   */
  public val insertAdapter: ConversationInsertAdapter = ConversationInsertAdapter(
      this)

  /**
   * Also holds this DAO; its statement rewrites every column of the row whose internalId matches
   * the entity's, so it needs the full entity, not just the changed fields.
   */
  public val updateAdapter: ConversationUpdateAdapter = ConversationUpdateAdapter(this)

  /**
   * Insert and update differ only in the last ConversationWriteTask argument, which is 1 here and
   * 0 in update; the false and true passed to af.g_2.B are the same in both and in
   * deleteConversations.
   */
  public override fun insert(conversation: Conversation2) {
    af.g_2.B(
          database,
          false,
          true,
          ConversationWriteTask(this, conversation, 1)
        )
  }

  public override fun update(accountConversations: Conversation2) {
    af.g_2.B(
          database,
          false,
          true,
          ConversationWriteTask(this, accountConversations, 0)
        )
  }

  public override suspend fun syncConversations(accountId: Long, conversations: List<Conversation2>) {
    // Runs the interface's default implementation inside a suspending transaction.
    af.g_2.C(database) {
      // The labelled super reaches the interface's own body rather than this override, so the call
      // does not recurse back into syncConversations.
      super@ConversationDaoImpl.syncConversations(accountId, conversations)
    }
  }

  public override fun getConversations(accountId: Long): sm.g_2<List<Conversation2>> {
    val tables = arrayOf("Conversations")
    val block = AccountQueryBlock(0, accountId, this)
    return on.d_2.e(database, tables, block)
  }

  /**
   * The SQL is rebuilt on every call because the placeholder count follows the list size, so
   * unlike the adapters' k() results it cannot be a fixed string.
   */
  public override fun deleteConversations(internalIds: ArrayList<String>) {
    val builder = StringBuilder("\n            DELETE FROM conversations\n            WHERE internalId in (")
    // One placeholder per id.
    cb.u_2.e(builder, internalIds.size)
    // Closes the IN list; with two ids, the text ends with their two placeholders followed by ")",
    // a newline and eight spaces.
    val sql = builder.append(")").append("\n").append("        ").toString()
    // The ids never enter the SQL text; the same list travels beside it, so its order must match
    // the placeholders appended above.
    val block = ConnectionBlock(25, sql, internalIds)
    af.g_2.B(database, false, true, block)
  }

  public override fun getConversation(accountId: Long, token: String): sm.g_2<Conversation2?> {
    val tables = arrayOf("Conversations")
    val block = TokenQueryBlock(accountId, token, this, 1)
    return on.d_2.e(database, tables, block)
  }

  public companion object {
    public fun conversationTypeToString(__dao: ConversationDaoImpl,
        value: ConversationType): String {
      val _result: String = when (value) {
        ConversationType.DUMMY -> "DUMMY"
        ConversationType.ROOM_TYPE_ONE_TO_ONE_CALL -> "ROOM_TYPE_ONE_TO_ONE_CALL"
        ConversationType.ROOM_GROUP_CALL -> "ROOM_GROUP_CALL"
        ConversationType.ROOM_PUBLIC_CALL -> "ROOM_PUBLIC_CALL"
        ConversationType.ROOM_SYSTEM -> "ROOM_SYSTEM"
        ConversationType.FORMER_ONE_TO_ONE -> "FORMER_ONE_TO_ONE"
        ConversationType.NOTE_TO_SELF -> "NOTE_TO_SELF"
      }
      return _result
    }

    /**
     * Inverse of conversationTypeToString: "ROOM_SYSTEM" gives ROOM_SYSTEM. Matching is exact and
     * case-sensitive, so "room_system" or any other unknown text throws IllegalArgumentException
     * naming the value.
     */
    public fun toConversationType(__value: String): ConversationType {
      val _result: ConversationType = when (__value) {
        "DUMMY" -> ConversationType.DUMMY
        "ROOM_TYPE_ONE_TO_ONE_CALL" -> ConversationType.ROOM_TYPE_ONE_TO_ONE_CALL
        "ROOM_GROUP_CALL" -> ConversationType.ROOM_GROUP_CALL
        "ROOM_PUBLIC_CALL" -> ConversationType.ROOM_PUBLIC_CALL
        "ROOM_SYSTEM" -> ConversationType.ROOM_SYSTEM
        "FORMER_ONE_TO_ONE" -> ConversationType.FORMER_ONE_TO_ONE
        "NOTE_TO_SELF" -> ConversationType.NOTE_TO_SELF
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }

    /**
     * Reads the lobbyState column; both adapters write it with an inline when rather than a
     * companion function, so the two spellings must be kept in step by hand.
     */
    public fun toLobbyState(__value: String): LobbyState {
      val _result: LobbyState = when (__value) {
        "LOBBY_STATE_ALL_PARTICIPANTS" -> LobbyState.LOBBY_STATE_ALL_PARTICIPANTS
        "LOBBY_STATE_MODERATORS_ONLY" -> LobbyState.LOBBY_STATE_MODERATORS_ONLY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }

    /**
     * Used by both adapters for position 29; the when has no else, so adding a NotificationLevel
     * constant stops compiling until it is given a string here.
     */
    public fun notificationLevelToString(__dao: ConversationDaoImpl,
        value: NotificationLevel): String {
      val _result: String = when (value) {
        NotificationLevel.DEFAULT -> "DEFAULT"
        NotificationLevel.ALWAYS -> "ALWAYS"
        NotificationLevel.MENTION -> "MENTION"
        NotificationLevel.NEVER -> "NEVER"
      }
      return _result
    }

    public fun toNotificationLevel(__value: String): NotificationLevel {
      val _result: NotificationLevel = when (__value) {
        "DEFAULT" -> NotificationLevel.DEFAULT
        "NEVER" -> NotificationLevel.NEVER
        "MENTION" -> NotificationLevel.MENTION
        "ALWAYS" -> NotificationLevel.ALWAYS
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }

    public fun objectTypeToString(__dao: ConversationDaoImpl, value: ObjectType): String {
      val _result: String = when (value) {
        ObjectType.DEFAULT -> "DEFAULT"
        ObjectType.SHARE_PASSWORD -> "SHARE_PASSWORD"
        ObjectType.FILE -> "FILE"
        ObjectType.ROOM -> "ROOM"
        ObjectType.EVENT -> "EVENT"
        ObjectType.PHONE_TEMPORARY -> "PHONE_TEMPORARY"
        ObjectType.PHONE_PERSIST -> "PHONE_PERSIST"
        ObjectType.INSTANT_MEETING -> "INSTANT_MEETING"
      }
      return _result
    }

    /**
     * Unknown text throws rather than falling back to DEFAULT, so no text outside these eight
     * names ever becomes ObjectType.DEFAULT.
     */
    public fun toObjectType(__value: String): ObjectType {
      val _result: ObjectType = when (__value) {
        "DEFAULT" -> ObjectType.DEFAULT
        "PHONE_PERSIST" -> ObjectType.PHONE_PERSIST
        "FILE" -> ObjectType.FILE
        "ROOM" -> ObjectType.ROOM
        "EVENT" -> ObjectType.EVENT
        "INSTANT_MEETING" -> ObjectType.INSTANT_MEETING
        "SHARE_PASSWORD" -> ObjectType.SHARE_PASSWORD
        "PHONE_TEMPORARY" -> ObjectType.PHONE_TEMPORARY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }

    public fun participantTypeToString(__dao: ConversationDaoImpl, value: ParticipantType):
        String {
      val _result: String = when (value) {
        ParticipantType.DUMMY -> "DUMMY"
        ParticipantType.OWNER -> "OWNER"
        ParticipantType.MODERATOR -> "MODERATOR"
        ParticipantType.USER -> "USER"
        ParticipantType.GUEST -> "GUEST"
        ParticipantType.USER_FOLLOWING_LINK -> "USER_FOLLOWING_LINK"
        ParticipantType.GUEST_MODERATOR -> "GUEST_MODERATOR"
      }
      return _result
    }

    public fun toParticipantType(__value: String): ParticipantType {
      val _result: ParticipantType = when (__value) {
        "USER" -> ParticipantType.USER
        "DUMMY" -> ParticipantType.DUMMY
        "GUEST" -> ParticipantType.GUEST
        "OWNER" -> ParticipantType.OWNER
        "MODERATOR" -> ParticipantType.MODERATOR
        "USER_FOLLOWING_LINK" -> ParticipantType.USER_FOLLOWING_LINK
        "GUEST_MODERATOR" -> ParticipantType.GUEST_MODERATOR
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }

    /**
     * Reads the readOnly column, which both adapters fill at position 34 with their own inline
     * when.
     */
    public fun toConversationReadOnlyState(__value: String): ConversationReadOnlyState {
      val _result: ConversationReadOnlyState = when (__value) {
        "CONVERSATION_READ_WRITE" -> ConversationReadOnlyState.CONVERSATION_READ_WRITE
        "CONVERSATION_READ_ONLY" -> ConversationReadOnlyState.CONVERSATION_READ_ONLY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
            + __value)
      }
      return _result
    }
  }
}
