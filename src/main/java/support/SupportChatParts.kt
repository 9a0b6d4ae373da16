package support

/** A ticket message's file as the chat opens it (androidx.lifecycle.openAttachment). */
class Attachment(val id: Long, val name: String, val mimeType: String)

/** The support service a ticket lives on. */
class SupportServer internal constructor(internal val config: SupportConfig)

/** An open ticket's chat: [token] is its ticket number. */
class SupportSession(val token: String)
