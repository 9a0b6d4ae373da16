package core

import events.EventPayload

/**
 * Google datatransport's EventInternal.Builder (a copy: callers set its fields): collects an event's fields; [build]
 * checks that the required ones are set and makes the event (events.EventPayload).
 */
class EventBuilder {
    var transportName: String? = null
    var code: Int? = null
    /** The encoded payload (transport.EncodedPayload). */
    var payload: Any? = null
    var eventMillis: Long? = null
    var uptimeMillis: Long? = null
    var metadata: MutableMap<*, *>? = null

    /** Throws IllegalStateException naming every required field still missing. */
    fun build(): EventPayload {
        var missing = ""
        if (transportName == null) missing += " transportName"
        if (payload == null) missing += " encodedPayload"
        if (eventMillis == null) missing += " eventMillis"
        if (uptimeMillis == null) missing += " uptimeMillis"
        if (metadata == null) missing += " autoMetadata"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        @Suppress("UNCHECKED_CAST")
        return EventPayload(transportName, code, payload, eventMillis!!, uptimeMillis!!, metadata as Map<String, String>)
    }
}
