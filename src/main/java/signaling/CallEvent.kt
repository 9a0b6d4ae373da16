package signaling

/** A signaling event of a call. */
class CallEvent
