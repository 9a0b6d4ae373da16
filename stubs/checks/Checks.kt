package checks

/** AndroidX's Preconditions (util.Checks) under a second invented name. */
typealias Checks = util.Checks
