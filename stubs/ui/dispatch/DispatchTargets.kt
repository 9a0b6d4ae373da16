package ui.dispatch

import layout.DateTime

// Stand-ins for the captured values of DispatchLambda's kinds 0, 1 and 4 (Compose internals).

/** A state read by its value (kind 0). */
interface MailAttachment {
    val value: Any?
}

/** A slot computed on demand (kind 1). */
interface ComposableSlot {
    fun compute(): Any?
}

/** Compose's derived-state observer of a layout node (kind 4): its current observation. */
interface NodeObserver {
    fun currentTab(): Tab

    /** The observed node, the version last applied and the set of scope states read. */
    interface Tab {
        val node: DateTime
        val appliedVersion: Int
        val states: States
    }

    /** androidx.collection's scatter set storage: elements and control metadata words. */
    interface States {
        val elements: Array<Any?>
        val metadata: LongArray
    }
}
