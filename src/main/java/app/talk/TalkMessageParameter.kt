package app.talk

/**
 * A typed parameter attached to a talk message.
 */
data class TalkMessageParameter(
    val type: String,
    val name: String,
    val id: String
)
