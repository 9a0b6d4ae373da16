package rxbridge

import kotlinx.coroutines.channels.SendChannel

/** kotlinx-coroutines' failed ChannelResult holder under an invented name: the cause (null when the channel closed). */
class FailedResult(@JvmField val cause: Throwable?)

/** kotlinx-coroutines' ChannelResult under an invented name: [value] is kotlin.Unit or a [FailedResult]. */
class SendResult(@JvmField val value: Any?)

/** A SendChannel whose trySend answers the result's holder (kotlin.Unit, or a [FailedResult]) as the callers test it. */
class BridgeChannel(private val target: SendChannel<Any?>) {
    fun trySend(value: Any?): Any? {
        val result = target.trySend(value)
        return if (result.isSuccess) Unit else FailedResult(result.exceptionOrNull())
    }

    suspend fun send(value: Any?) = target.send(value)

    fun close(cause: Throwable?): Boolean = target.close(cause)
}
