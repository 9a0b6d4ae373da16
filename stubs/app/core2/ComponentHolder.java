package app.core2;

import events.EventPayload;

import java.util.HashMap;
import java.util.Map;

/** datatransport's EventInternal.Builder under the name PendingTask uses: a copy of an event with metadata added. */
public final class ComponentHolder {
    private final EventPayload source;
    private final Map<String, String> metadata;

    public ComponentHolder(EventPayload source) {
        this.source = source;
        this.metadata = new HashMap<>(source.metadata);
    }

    public ComponentHolder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventPayload build() {
        return new EventPayload(source.transportName, source.code, source.payload, source.eventMillis, source.uptimeMillis, metadata);
    }
}
