package events;

import builders.ValueBuilder;

import transport.Priority;

/** datatransport's TransportContext as the event store keys events by it (backend name, extras, priority). */
public final class EventKey {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventKey(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ValueBuilder builder() {
        return new ValueBuilder();
    }
}
