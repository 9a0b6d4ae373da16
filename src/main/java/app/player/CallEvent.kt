package app.player

/** What the audio player hears about calls and audio focus: a call started, paused or stopped, or focus was lost. */
enum class CallEvent {
    MS_IN_CALL,
    MS_PAUSED,
    MS_STOPPED,
    AUDIO_FOCUS_CHANGE_LOSS,
    AUDIO_FOCUS_CHANGE_LOSS_TRANSIENT,
}
