package app.flow

import kotlinx.coroutines.channels.SendChannel

/** A kotlinx.coroutines channel as app.chat.dispatch.ChatDispatchSession hands it out. */
interface ChannelSession

/** Its send side: offer is SendChannel.trySend, true when the value was taken. */
class ChannelSink(private val channel: SendChannel<Any?>) : ChannelSession {
    fun offer(value: Any?): Boolean = channel.trySend(value).isSuccess
}
