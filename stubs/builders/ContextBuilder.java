package builders;

import transport.Priority;
import transport.TransportContext;

/** datatransport's TransportContext.Builder (AutoValue) under an invented name (a copy: callers read its fields). */
public final class ContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public ContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public TransportContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportContext(backendName, extras, priority);
    }
}
