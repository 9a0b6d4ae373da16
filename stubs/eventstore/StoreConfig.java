package eventstore;

/** datatransport's EventStoreConfig under an invented name: maxEvents is the load batch size. */
public final class StoreConfig {
    public final int maxEvents;
    /** Events older than this many milliseconds are cleaned up (datatransport's default, 7 days). */
    public final long maxAge = 7L * 24 * 60 * 60 * 1000;

    public StoreConfig(int maxEvents) {
        this.maxEvents = maxEvents;
    }
}
