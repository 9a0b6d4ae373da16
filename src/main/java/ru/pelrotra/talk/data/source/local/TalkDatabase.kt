package ru.pelrotra.talk.data.source.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import repository.UsersDao

/**
 * The chat part's encrypted Room database (built by CloudApi.createDatabase). [migrations] are
 * the schema steps handed to its builder; the steps in app.db2.MigrationConstants join them once
 * their class, app.db.CursorColumns, is in the sources.
 */
abstract class TalkDatabase : RoomDatabase() {
    /** The users table (UsersDao's stand-in storage, shared by every instance). */
    fun usersDao(): UsersDao = UsersDao()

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
