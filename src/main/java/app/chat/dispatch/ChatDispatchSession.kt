package app.chat.dispatch

import app.flow.ChannelSession

/** A chat dispatch session as app.database.MultiTask uses it: the channel it has open, if any. */
interface ChatDispatchSession {
    fun currentChannel(): ChannelSession?
}
