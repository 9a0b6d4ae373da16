/*
 * Declares the offline Talk Room database with its DAO accessor, a volatile slot for one shared
 * instance, a support object and a schema migration.
 */
package ru.torvanex.pelrotra.feature.talk

import androidx.room.RoomDatabase
import storage.SchemaMigration
import app.talk.TalkOfflineDao
import talk.TalkOfflineSupport

abstract class TalkOfflineDatabase : RoomDatabase() {
    abstract fun talkDao(): TalkOfflineDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: TalkOfflineDatabase? = null

        @JvmField
        val SUPPORT = TalkOfflineSupport()

        @JvmField
        val MIGRATION = SchemaMigration(1, 2, 3)
    }
}
