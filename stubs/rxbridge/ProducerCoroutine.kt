package rxbridge

import kotlinx.coroutines.channels.ProducerScope

/** kotlinx.coroutines' ProducerScope under an invented name (the scope of a callbackFlow block). */
interface BridgeProducer

/** kotlinx.coroutines' ProducerCoroutine under an invented name: [channel] of [scope], closed by [finish]. */
class ProducerCoroutine(scope: ProducerScope<Any?>) : BridgeProducer {
    val channel = BridgeChannel(scope.channel)

    /** Closes the channel, with [cause] as its failure when not null. */
    fun finish(cause: Throwable?) {
        channel.close(cause)
    }
}
