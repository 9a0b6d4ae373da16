package eventstore;

/** datatransport's EventStoreConfig under an invented name: maxEvents is the load batch size. */
public final class StoreConfig {
    public final int maxEvents;

    public StoreConfig(int maxEvents) {
        this.maxEvents = maxEvents;
    }
}
