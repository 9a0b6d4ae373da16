package builders;

import com.google.android.datatransport.Priority;

import transport.TransportContext;

/** datatransport's TransportContext.Builder under an invented name (callers set its fields); build hands on to the library's. */
public final class ContextBuilder {
    private final com.google.android.datatransport.runtime.TransportContext.Builder builder =
            com.google.android.datatransport.runtime.TransportContext.builder();
    public byte[] extras;
    public Priority priority = Priority.DEFAULT;

    public ContextBuilder setBackendName(String name) {
        builder.setBackendName(name);
        return this;
    }

    public TransportContext build() {
        return new TransportContext(builder.setExtras(extras).setPriority(priority).build());
    }
}
