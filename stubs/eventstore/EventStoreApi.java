package eventstore;

/** datatransport's EventStore interface under an invented name (datatransport is not served); EventStore is the SQLite one. */
public interface EventStoreApi {
}
