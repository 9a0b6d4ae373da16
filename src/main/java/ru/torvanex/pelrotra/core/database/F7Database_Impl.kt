package ru.torvanex.pelrotra.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of F7Database (found by the builder under this name): schema version 4,
 * after the three version steps, with the contacts table (app.db.Contact rows, one per account
 * and uid).
 */
class F7Database_Impl : F7Database() {
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "contacts")

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(4, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) = connection.execSQL(CREATE_CONTACTS)

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `contacts`")

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        /** The table must have every column the contacts DAO writes. */
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val found = HashSet<String>()
            val statement = connection.prepare("PRAGMA table_info(`contacts`)")
            try {
                while (statement.step()) found.add(statement.getText(1))
            } finally {
                statement.close()
            }
            val missing = COLUMNS - found
            return if (missing.isEmpty()) ValidationResult(true, null) else ValidationResult(false, "contacts lacks $missing")
        }
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap()

    override fun clearAllTables() {
        super.performClear(false, "contacts")
    }

    companion object {
        const val IDENTITY_HASH = "f7-4"

        private val COLUMNS = listOf(
            "accountKey", "uid", "displayName", "email", "phone", "bookName", "photoBase64", "photoMimeType",
            "organization", "title", "address", "website", "birthday", "emails", "phones",
        )

        private val CREATE_CONTACTS = "CREATE TABLE IF NOT EXISTS `contacts` (" +
            COLUMNS.joinToString(", ") { "`$it` TEXT NOT NULL" } + ", PRIMARY KEY(`accountKey`, `uid`))"
    }
}
