package action

/** A no-argument callback: kotlin's Function0 under its R8 name (dm.a_2), as the call screen's callers hand it in. */
typealias Action = dm.a_2
