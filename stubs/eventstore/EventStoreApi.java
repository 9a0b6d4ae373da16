package eventstore;

/** datatransport's EventStore interface under an invented name (a copy: callers read its fields); EventStore is the SQLite one. */
public interface EventStoreApi {
}
