package transport;

import com.google.android.datatransport.Priority;

/** datatransport's TransportContext under an invented name (its builder is the app's ContextBuilder): holds the library's. */
public final class TransportContext {
    public final com.google.android.datatransport.runtime.TransportContext context;

    public TransportContext(com.google.android.datatransport.runtime.TransportContext context) {
        this.context = context;
    }

    public String getBackendName() {
        return context.getBackendName();
    }

    public byte[] getExtras() {
        return context.getExtras();
    }

    public Priority getPriority() {
        return context.getPriority();
    }

    /** A builder with DEFAULT priority, as the library's. */
    public static builders.ContextBuilder builder() {
        return new builders.ContextBuilder();
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
