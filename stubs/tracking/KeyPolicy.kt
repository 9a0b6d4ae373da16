package tracking

import counting.ObservedSet

/**
 * Compose's SubcomposeSlotReusePolicy under an invented name: which kept slots stay for reuse
 * ([prune] removes the others from the set) and whether two slots can stand in for each other.
 */
interface KeyPolicy {
    fun prune(set: ObservedSet)

    fun areSameKey(item1: Any?, item2: Any?): Boolean
}
