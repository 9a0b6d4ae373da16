package eventstore;

import events.EventKey;
import events.EventPayload;

/** datatransport's PersistedEvent under an invented name: the row id, its transport context and the event. */
public final class EventRecord {
    public final long id;
    public final EventKey key;
    public final EventPayload payload;

    public EventRecord(long id, EventKey key, EventPayload payload) {
        this.id = id;
        this.key = key;
        this.payload = payload;
    }
}
