package ru.pelrotra.talk.data.source.local

import androidx.room.migration.Migration
import repository.UsersDao
import storage.ChatBlocksDao
import storage.ChatMessagesDao

/**
 * The chat part's encrypted Room database (built by CloudApi.createDatabase). [migrations] are
 * the schema steps handed to its builder; the steps in app.db2.MigrationConstants join them once
 * their class, app.db.CursorColumns, is in the sources.
 */
abstract class TalkDatabase : app.background.c0_2() {
    /** The users table (UsersDao's stand-in storage, shared by every instance). */
    fun usersDao(): UsersDao = UsersDao()

    /** The chat's DAOs (Room makes them in the generated database class; the threads DAO's type is not in the sources). */
    abstract fun messagesDao(): ChatMessagesDao

    abstract fun chatBlocksDao(): ChatBlocksDao

    abstract fun threadsDao(): Any

    companion object {
        @JvmField
        val migrations: Array<Migration> = emptyArray()

        /** Guards [instance]: the injector's database provider opens one database per process. */
        @JvmField
        val lock = Any()

        @Volatile
        @JvmField
        var instance: TalkDatabase? = null
    }
}
