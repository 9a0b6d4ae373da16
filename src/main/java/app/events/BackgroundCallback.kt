package app.events

/** Marks a callback that HttpTransportBackend runs off the main thread. */
interface BackgroundCallback
