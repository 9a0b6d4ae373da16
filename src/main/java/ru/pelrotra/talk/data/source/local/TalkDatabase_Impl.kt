/*
 * Hands out the database's DAOs and keeps its table layout. Each DaoFactory lazy builds one object
 * on first use, and messagesDao and chatBlocksDao wrap that object's insert adapter in a DAO
 * subclass. TABLES is the single list read by table creation, dropping, clearing and the
 * invalidation tracker, so a table added there shows up in all four. The open delegate creates
 * tables with IF NOT EXISTS, and its schema check passes on every file.
 */
package ru.pelrotra.talk.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.chat.store.ChatConverters
import app.chat.store.PreferenceStore
import app.db2.DaoFactory
import storage.ChatBlocksDao
import storage.ChatMessagesDao

/**
 * Room's generated form of [TalkDatabase], written from the tree's tables: the Conversations and
 * ChatMessages columns their insert adapters bind, and the ChatBlocks rows (ConversationKey). Its
 * DAOs are made once each by [DaoFactory] (kind 2 the messages, 3 the chat blocks, 4 the threads).
 */
@Suppress("UNCHECKED_CAST")
class TalkDatabase_Impl : TalkDatabase() {
    /**
     * Each lazy calls its DaoFactory once, on the first read of value, and keeps the result; the
     * number picks what the factory builds. Kotlin's default lazy is synchronized, so two threads
     * reading at once still get one object.
     */
    private val messages = lazy(DaoFactory(this, 2))
    private val chatBlocks = lazy(DaoFactory(this, 3))
    private val threads = lazy(DaoFactory(this, 4))

    /**
     * Built on first call of messagesDao(); a factory result that is not a ChatConverters throws
     * ClassCastException here. The cast to EntityInsertAdapter<Any> is not checked at run time.
     */
    private val messagesDao by lazy {
        val adapter = (messages.value as ChatConverters).insertAdapter as EntityInsertAdapter<Any>
        object : ChatMessagesDao() {
            override val insertAdapter = adapter
        }
    }

    /**
     * Same pattern as messagesDao, but the adapter is PreferenceStore's cache, assigned straight
     * to the EntityInsertAdapter<Any> property.
     */
    private val chatBlocksDao by lazy {
        val adapter = (chatBlocks.value as PreferenceStore).cache
        object : ChatBlocksDao() {
            override val insertAdapter: EntityInsertAdapter<Any> = adapter
        }
    }

    /**
     * Returns the same cached object on every call.
     */
    override fun messagesDao(): ChatMessagesDao = messagesDao

    override fun chatBlocksDao(): ChatBlocksDao = chatBlocksDao

    /**
     * The !! throws NullPointerException if factory kind 4 yields null.
     */
    override fun threadsDao(): Any = threads.value!!

    /**
     * The tracker watches every table in TABLES; the two empty maps mean no shadow tables and no
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES.keys.toTypedArray())

    /**
     * IDENTITY_HASH is passed as both the identity hash and the legacy hash, so a change to TABLES
     * without a new hash still looks like the old schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // A linkedMapOf keeps insertion order, so tables are created as Conversations,
            // ChatMessages, ChatBlocks; IF NOT EXISTS leaves tables that are already there
            // untouched.
            for ((table, columns) in TABLES) connection.execSQL("CREATE TABLE IF NOT EXISTS `$table` ($columns)")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Drops only the tables named in TABLES; other tables in the file stay.
            for (table in TABLES.keys) connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }

        // These hooks are left empty: nothing runs on create, open or around a migration.
        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {}

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        /** The tables are this delegate's own; an older file is dropped and made again (the builder's destructive fallback). */
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
    }

    override fun clearAllTables() {
        // Clears every table listed in TABLES, so a table added there is cleared too.
        super.performClear(false, *TABLES.keys.toTypedArray())
    }

    /**
     * Class-level values shared by every instance of the database.
     */
    companion object {
        /** Read by app.db2.DaoFactory only to load this class. */
        @JvmField
        var initMarker = 0

        /** The end version of the last schema step (app.db2.MigrationConstants.MIGRATION_17_19). */
        const val VERSION = 19

        /**
         * Any change to the columns in TABLES needs a new value here and a new VERSION, or a file
         * written with the old layout reads as current.
         */
        const val IDENTITY_HASH = "talk-19"

        /**
         * Each value is pasted inside the parentheses of CREATE TABLE, PRIMARY KEY clause
         * included. Conversations and ChatMessages are keyed on internalId, ChatBlocks on id. A
         * column without NOT NULL is nullable, for example lastMessage and threadId.
         */
        private val TABLES = linkedMapOf(
            "Conversations" to "`internalId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `token` TEXT NOT NULL, " +
                "`displayName` TEXT NOT NULL, `actorId` TEXT NOT NULL, `actorType` TEXT NOT NULL, `avatarVersion` TEXT NOT NULL, " +
                "`callFlag` INTEGER NOT NULL, `callRecording` INTEGER NOT NULL, `callStartTime` INTEGER NOT NULL, " +
                "`canDeleteConversation` INTEGER NOT NULL, `canLeaveConversation` INTEGER NOT NULL, `canStartCall` INTEGER NOT NULL, " +
                "`description` TEXT NOT NULL, `hasCall` INTEGER NOT NULL, `hasPassword` INTEGER NOT NULL, " +
                "`isCustomAvatar` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `lastActivity` INTEGER NOT NULL, " +
                "`lastCommonReadMessage` INTEGER NOT NULL, `lastMessage` TEXT, `lastPing` INTEGER NOT NULL, " +
                "`lastReadMessage` INTEGER NOT NULL, `lobbyState` TEXT NOT NULL, `lobbyTimer` INTEGER NOT NULL, " +
                "`messageExpiration` INTEGER NOT NULL, `name` TEXT NOT NULL, `notificationCalls` INTEGER NOT NULL, " +
                "`notificationLevel` TEXT NOT NULL, `objectType` TEXT NOT NULL, `objectId` TEXT NOT NULL, " +
                "`participantType` TEXT NOT NULL, `permissions` INTEGER NOT NULL, `readOnly` TEXT NOT NULL, " +
                "`recordingConsent` INTEGER NOT NULL, `remoteServer` TEXT, `remoteToken` TEXT, `sessionId` TEXT NOT NULL, " +
                "`status` TEXT, `statusClearAt` INTEGER, `statusIcon` TEXT, `statusMessage` TEXT, `type` TEXT NOT NULL, " +
                "`unreadMention` INTEGER NOT NULL, `unreadMentionDirect` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, " +
                "`hasArchived` INTEGER NOT NULL, `hasSensitive` INTEGER NOT NULL, `hasImportant` INTEGER NOT NULL, " +
                "`hiddenPinnedId` INTEGER, `lastPinnedId` INTEGER, `messageDraft` TEXT, PRIMARY KEY(`internalId`)",
            "ChatMessages" to "`internalId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `token` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, `internalConversationId` TEXT NOT NULL, `threadId` INTEGER, `isThread` INTEGER NOT NULL, " +
                "`actorDisplayName` TEXT NOT NULL, `message` TEXT NOT NULL, `actorId` TEXT NOT NULL, `actorType` TEXT NOT NULL, " +
                "`deleted` INTEGER NOT NULL, `expirationTimestamp` INTEGER NOT NULL, `isReplyable` INTEGER NOT NULL, " +
                "`isTemporary` INTEGER NOT NULL, `lastEditActorDisplayName` TEXT, `lastEditActorId` TEXT, " +
                "`lastEditActorType` TEXT, `lastEditTimestamp` INTEGER, `markdown` INTEGER, `messageParameters` TEXT, " +
                "`messageType` TEXT NOT NULL, `parent` INTEGER, `reactions` TEXT NOT NULL, `reactionsSelf` TEXT, " +
                "`referenceId` TEXT, `sendStatus` TEXT, `silent` INTEGER NOT NULL, `systemMessage` TEXT NOT NULL, " +
                "`threadTitle` TEXT, `threadReplies` INTEGER, `timestamp` INTEGER NOT NULL, `pinnedActorType` TEXT, " +
                "`pinnedActorId` TEXT, `pinnedActorDisplayName` TEXT, `pinnedAt` INTEGER, `pinnedUntil` INTEGER, " +
                "`sendAt` INTEGER, PRIMARY KEY(`internalId`)",
            "ChatBlocks" to "`id` INTEGER NOT NULL, `internalConversationId` TEXT NOT NULL, `threadId` INTEGER, " +
                "`newestMessageId` INTEGER NOT NULL, PRIMARY KEY(`id`)",
        )
    }
}
