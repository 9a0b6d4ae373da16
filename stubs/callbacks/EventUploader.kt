package callbacks

/** datatransport's Uploader, as its client metrics reset reads it: the event store. */
typealias EventUploader = BatchTask
