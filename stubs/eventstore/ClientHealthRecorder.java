package eventstore;

/** datatransport's ClientHealthMetricsStore under an invented name (a copy: callers read its fields); EventStore is the SQLite one. */
public interface ClientHealthRecorder {
}
