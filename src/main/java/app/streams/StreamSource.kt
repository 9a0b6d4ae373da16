package app.streams

/** A source that a StreamSourceFactory builds. */
interface StreamSource
