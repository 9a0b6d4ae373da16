package eventstore;

/** datatransport's ClientHealthMetricsStore under an invented name (datatransport is not served); EventStore is the SQLite one. */
public interface ClientHealthRecorder {
}
