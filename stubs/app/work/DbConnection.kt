package app.work

/** androidx.sqlite's SQLiteConnection (Room 2.7's connection API) under a readable name. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
