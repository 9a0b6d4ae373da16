package sqlite

/** androidx.sqlite SQLiteConnection. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
