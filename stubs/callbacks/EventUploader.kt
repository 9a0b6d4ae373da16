package callbacks

import eventstore.EventStore

/** datatransport's Uploader, as its client metrics reset reads it: the event store. */
class EventUploader(@JvmField val eventStore: EventStore)
