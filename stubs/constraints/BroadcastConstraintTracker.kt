package constraints

/**
 * A work constraint followed through broadcasts: kind 0 battery charging, 1 battery not low,
 * others storage not low. updateState records the constraint's current state.
 */
class BroadcastConstraintTracker(val kind: Int) {
    var state: Boolean? = null
        private set

    fun updateState(value: Boolean) {
        state = value
    }
}
