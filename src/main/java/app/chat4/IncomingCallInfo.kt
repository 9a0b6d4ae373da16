package app.chat4

/**
 * An incoming call as the call notification intent carries it: [acceptUrl] opens the call,
 * [roomToken] names it in the incoming-call queue, [displayName] and [subtitle] are shown.
 */
data class IncomingCallInfo(
    val acceptUrl: String,
    val roomToken: String?,
    val title: String,
    val displayName: String,
    val subtitle: String,
    val autoAccept: Boolean,
)
