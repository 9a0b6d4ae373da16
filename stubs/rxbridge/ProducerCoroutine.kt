package rxbridge

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/** kotlinx.coroutines' ProducerScope under an invented name (the scope of a callbackFlow block). */
interface BridgeProducer

/** kotlinx.coroutines' ProducerCoroutine under an invented name: [channel] of [scope], closed by [finish]. */
class ProducerCoroutine(private val scope: ProducerScope<Any?>) : BridgeProducer {
    val channel: SendChannel<Any?> get() = scope.channel

    /** Closes the channel, with [cause] as its failure when not null. */
    fun finish(cause: Throwable?) {
        scope.channel.close(cause)
    }
}
