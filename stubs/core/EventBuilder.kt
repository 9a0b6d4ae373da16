package core

import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import events.EventPayload

/**
 * Google datatransport's EventInternal.Builder with fields (callers set them): [build] hands the set ones on to the
 * library's builder, which names every required field still missing.
 */
class EventBuilder {
    var transportName: String? = null
    var code: Int? = null
    /** The encoded payload (transport.EncodedPayload). */
    var payload: Any? = null
    var eventMillis: Long? = null
    var uptimeMillis: Long? = null
    var metadata: MutableMap<*, *>? = null

    fun build(): EventPayload {
        val builder = EventInternal.builder().setCode(code)
        transportName?.let { builder.setTransportName(it) }
        (payload as EncodedPayload?)?.let { builder.setEncodedPayload(it) }
        eventMillis?.let { builder.setEventMillis(it) }
        uptimeMillis?.let { builder.setUptimeMillis(it) }
        metadata?.forEach { (name, value) -> builder.addMetadata(name as String, value as String) }
        return EventPayload(builder.build())
    }
}
