package app.background

import androidx.sqlite.db.SupportSQLiteDatabase
import database.DbWrapper

/**
 * What a database open helper reports to (app.util.CompositeHandler kind 3 hands on its create,
 * upgrade and open events); [database] is the raw database, kept once it has been opened.
 */
abstract class DatabaseCallback {
    var database: SupportSQLiteDatabase? = null

    abstract fun onCreate(db: DbWrapper)

    abstract fun onUpgrade(db: DbWrapper, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: DbWrapper)
}
