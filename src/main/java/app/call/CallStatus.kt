package app.call

/** Where the call screen's own call stands. */
enum class CallStatus {
    CONNECTING,
    CALLING_TIMEOUT,
    JOINED,
    IN_CONVERSATION,
    RECONNECTING,
    PUBLISHER_FAILED,
}

/** The call screen's listeners name the same status CallState. */
typealias CallState = CallStatus
