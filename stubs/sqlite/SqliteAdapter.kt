package sqlite

import android.database.sqlite.SQLiteDatabase

/** androidx.sqlite's FrameworkSQLiteDatabase (internal in the library): the wrapper of one [database]. */
class SqliteAdapter(val database: SQLiteDatabase)
