package builders;

import events.EventKey;

import transport.Priority;

/**
 * A merged R8 builder of three values: as datatransport's TransportContext.Builder, first is the backend name, second
 * the extras and third the priority; CameraX's pipeline holder keeps its processor in first.
 */
public final class ValueBuilder {
    public Object first;
    public Object second;
    public Object third;

    public ValueBuilder setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        first = name;
        return this;
    }

    public EventKey build() {
        if (first == null || third == null) {
            throw new IllegalStateException("Missing required properties:" + (first == null ? " backendName" : "") + (third == null ? " priority" : ""));
        }
        return new EventKey((String) first, (byte[]) second, (Priority) third);
    }
}
