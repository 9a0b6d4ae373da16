package app.ui.compose

import app.sync2.CallEventHandler
import users.ConversationUser

/**
 * One remote path request of a user: the client it goes through, the user and the path.
 * FilesystemTask kind 1 makes it; nothing reads it yet.
 */
class ConversationRequest(
    @JvmField val handler: CallEventHandler,
    @JvmField val user: ConversationUser,
    @JvmField val name: String,
)
