package sqlitecompat

/** Room's SQLiteConnection over a SupportSQLiteDatabase. */
typealias SupportDatabaseConnection = androidx.room.driver.SupportSQLiteConnection
