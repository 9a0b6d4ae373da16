package app.player

/** What the voice-message player is doing, published on AudioPlayer.uiState. */
enum class PlaybackState {
    SETUP,
    PLAYING,
    RESUMED,
    STOPPED,
    ERROR,
}
