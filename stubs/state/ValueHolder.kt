package state

/** Stand-in for a Compose snapshot record carrying its version (DispatchLambda kind 4). */
interface ValueHolder {
    val version: Int
}
