package app.dao

import androidx.room.RoomDatabase

/** A DAO of the Talk database (app.db2.DaoFactory kind 0); nothing in the sources queries through it. */
class EntityDao(@JvmField val database: RoomDatabase)
