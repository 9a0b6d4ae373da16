package callbacks;

import eventstore.ClientHealthRecorder;
import eventstore.EventStoreApi;

/** datatransport's Uploader under an invented name, as its store lambdas see it: the event store and the client health store. */
public final class BatchTask {
    public final EventStoreApi store;
    public final ClientHealthRecorder healthRecorder;

    public BatchTask(EventStoreApi store, ClientHealthRecorder healthRecorder) {
        this.store = store;
        this.healthRecorder = healthRecorder;
    }

    public EventStoreApi getEventStore() {
        return store;
    }
}
