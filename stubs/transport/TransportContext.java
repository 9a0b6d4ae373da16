package transport;

/** datatransport's TransportContext under an invented name: the backend, its extras and the priority events go with. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder with DEFAULT priority, as the library's. */
    public static builders.ContextBuilder builder() {
        builders.ContextBuilder builder = new builders.ContextBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
