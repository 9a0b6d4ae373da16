package app.lambdas

import androidx.room.RoomDatabase

/** The Talk database's threads DAO (app.db2.DaoFactory's last kind, handed on by TalkDatabase.threadsDao); nothing in the sources queries through it. */
class ObserverDao(@JvmField val database: RoomDatabase)
