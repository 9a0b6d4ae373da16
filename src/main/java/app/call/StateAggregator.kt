package app.call

import kotlinx.coroutines.flow.StateFlow

/** One item's state, as a [StateAggregator.Model] holds it. */
interface ItemState

/**
 * Several items' states combined: each holder's model keeps its item's current state, and
 * [combinedState] is their list in the holders' order (ChatStateHandler kind 0 refreshes it).
 */
class StateAggregator(@JvmField val holders: Map<Any?, Holder>) {
    @JvmField
    val combinedState = sm.x0_2<List<ItemState?>>(emptyList())

    class Holder(@JvmField val model: Model)

    class Model(@JvmField val state: StateFlow<ItemState?>)
}
