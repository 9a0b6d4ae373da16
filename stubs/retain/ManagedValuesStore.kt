package retain

/**
 * Stand-in for Compose runtime's ManagedRetainedValuesStore (not in the runtime on the class path):
 * whether it was disposed, whether it is in a composition, and [activate] to start retaining.
 */
class ManagedValuesStore {
    var isDisposed = false
        private set

    var inComposition = false

    var isActive = false
        private set

    fun activate() {
        isActive = true
    }
}

/** A holder of such a store under an invented name; its implementers call none of its members. */
interface StoreHolder
