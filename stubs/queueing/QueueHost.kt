package queueing

/** The host a queue of pending items belongs to (type only). */
interface QueueHost
