package database

/** androidx.sqlite's prepared statement. */
typealias SqlStatement = androidx.sqlite.SQLiteStatement
