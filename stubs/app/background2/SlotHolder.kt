package app.background2

/** Stand-in for Compose runtime's internal holder of a retained-values store (DispatchLambda kind 13 reads its store). */
interface SlotHolder {
    val store: Store

    /** The store's values. */
    interface Store {
        val values: Any?
    }
}
