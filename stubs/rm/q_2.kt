package rm

import kotlinx.coroutines.channels.ProducerScope

/**
 * kotlinx.coroutines ProducerScope (the producer coroutine that channelFlow and callbackFlow hand to
 * their block, made one by the bridge step): k is trySend, k0 is close, l0 is invokeOnClose.
 */
interface q_2 : ProducerScope<Any?> {
    fun k(element: Any?): Any? = trySend(element)

    fun k0(cause: Throwable?): Boolean = close(cause)

    fun l0(handler: (Throwable?) -> Any?) {
        channel.invokeOnClose { handler(it) }
    }
}
