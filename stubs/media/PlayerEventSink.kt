package media

/** Stand-in for the media player's renderer event listeners (video, audio, text and metadata output; not served). */
interface PlayerEventSink
