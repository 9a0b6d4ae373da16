package ru.torvanex.pelrotra.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app's own Room database ("pelrotra-mobile.db", built once by CloudApi.getF7Database). Its
 * tables are not in these sources, so its three version steps change no table.
 */
abstract class F7Database : app.background.ConfigSource() {
    /** The contacts table (app.db.Contact rows). */
    fun contactsDao(): contactsdb.ContactsDao = contactsdb.ContactsDao(this)

    companion object {
        @JvmField
        @Volatile
        var instance: F7Database? = null

        @JvmField
        val firstMigration: Migration = VersionStep(1)

        @JvmField
        val secondMigration: Migration = VersionStep(2)

        @JvmField
        val thirdMigration: Migration = VersionStep(3)
    }

    /** The step from version [from] to the next one. */
    private class VersionStep(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }
}
