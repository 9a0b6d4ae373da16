package app.player

/**
 * Playback progress of one queued voice message, the second half of each AudioPlayer queue
 * entry; the chat list redraws the message from it.
 */
class VoiceMessageProgress {
    var playing = false
    var stopped = true
    var showProgress = false
    var percent = 0
    var seconds = 0
    var totalSeconds = 0
}
