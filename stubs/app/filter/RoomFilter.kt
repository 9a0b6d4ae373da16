package app.filter

import app.drag.DragDelta
import app.events.EventQueue

/** Compose foundation's drag event reader under an invented name: takes the next queued delta and marks it consumed. */
class RoomFilter(@JvmField val eventQueue: EventQueue) {
    fun consume(delta: DragDelta) {
        delta.consumed = true
    }

    companion object {
        @JvmStatic
        fun nextDelta(queue: EventQueue): DragDelta? = queue.deltas.removeFirstOrNull()
    }
}
