package storage

/** The Room DAO of the ArbitraryStorage rows; app.core3.MultiCallback kind 27 only holds it. */
interface ArbitraryStoragesDao
