package events;

import app.core2.ComponentHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * datatransport's EventInternal under an invented name (a copy: callers read its fields): the transport name, product
 * code, encoded payload, event and uptime clocks, and metadata of one logged event.
 */
public final class EventPayload {
    public final String transportName;
    public final Integer code;
    public final Object payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventPayload(String transportName, Integer code, Object payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventPayload(String transportName, Integer code, Object payload, Long eventMillis, Long uptimeMillis, Map<String, String> metadata) {
        this(transportName, code, payload, eventMillis.longValue(), uptimeMillis.longValue(), metadata);
    }

    public ComponentHolder toBuilder() {
        return new ComponentHolder(this);
    }
}
