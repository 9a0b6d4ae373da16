package eventstore

/** datatransport's SQLiteEventStore: the stub EventStore. */
typealias SQLiteEventStore = EventStore
