package events;

import app.core2.ComponentHolder;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/** datatransport's EventInternal under an invented name: holds the library's event. */
public final class EventPayload {
    public final EventInternal event;

    public EventPayload(EventInternal event) {
        this.event = event;
    }

    /** The library's builder makes the event (the payload is an EncodedPayload). */
    public EventPayload(String transportName, Integer code, Object payload, Long eventMillis, Long uptimeMillis, Map<String, String> metadata) {
        // A payload that is not an EncodedPayload throws ClassCastException here, and a null
        // eventMillis or uptimeMillis throws when unboxed.
        this(withMetadata(EventInternal.builder().setTransportName(transportName).setCode(code)
                .setEncodedPayload((EncodedPayload) payload).setEventMillis(eventMillis).setUptimeMillis(uptimeMillis), metadata).build());
    }

    private static EventInternal.Builder withMetadata(EventInternal.Builder builder, Map<String, String> metadata) {
        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            builder.addMetadata(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public ComponentHolder toBuilder() {
        return new ComponentHolder(event.toBuilder());
    }
}
