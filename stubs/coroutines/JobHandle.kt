package coroutines

import kotlinx.coroutines.channels.SendChannel

/**
 * kotlinx.coroutines' SendChannel under the name TalkRoomFunctionReference kind 10 casts its receiver to:
 * completeWithError(cause) is close(cause), ending the channel with that error (or normally for null).
 */
class JobHandle(private val channel: SendChannel<*>) {
    fun completeWithError(error: Throwable?) {
        channel.close(error)
    }
}
