/*
 * Holds the room and display details that CallLauncher turns into call intent extras.
 */
package app.talk.call

data class TalkNativeCallContext(
    val roomToken: String,
    val displayName: String,
    val isOneToOne: Boolean = false,
    val joinExistingCall: Boolean,
    val isVoiceOnly: Boolean = false,
)
