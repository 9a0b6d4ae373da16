package app.collections

/** Stand-in for a Compose layout node's internal state record (DispatchLambda kind 4 reads its value). */
interface StateHolder {
    val value: Any?
}
