package app.player

/** The voice-message recorder's life cycle, from a fresh recorder to released (or an error). */
enum class RecorderState {
    INITIAL,
    INITIALIZED,
    CONFIGURED,
    PREPARED,
    RECORDING,
    ERROR,
    RELEASED,
}
