package app.flow

/**
 * DataStore's internal State: the store's current state with the version it was read at
 * (FinalFailure, the closed store, has the highest). Internal to the library, so written here.
 */
abstract class CapacityUtil(@JvmField val version: Int)
