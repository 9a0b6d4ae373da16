package app.background

/** Stand-in: the request app.db.SuspendTask kind 1 hands to DatabaseSource.execute; nothing reads it. */
interface CapacityUtil
