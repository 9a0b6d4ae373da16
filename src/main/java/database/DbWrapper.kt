package database

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open database a DatabaseCallback is handed (app.util.CompositeHandler kind 3 wraps each one it gets). */
class DbWrapper(@JvmField val database: SupportSQLiteDatabase)
