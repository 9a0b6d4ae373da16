package app.events

import app.drag.DragDelta

/** Compose foundation's pending drag events under an invented name: deltas in arrival order. */
class EventQueue {
    @JvmField
    val deltas = ArrayDeque<DragDelta>()
}
