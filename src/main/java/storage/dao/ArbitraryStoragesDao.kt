package storage.dao

import androidx.room.RoomDatabase

/** Room's implementation of storage.ArbitraryStoragesDao over [database]. */
class ArbitraryStoragesDao(@JvmField val database: RoomDatabase) : storage.ArbitraryStoragesDao
