package blocks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rxbridge.FailedResult
import rxbridge.ProducerCoroutine
import rxbridge.SendResult

/**
 * kotlinx-coroutines' trySendBlocking body (kind 15) under an invented name: sends [value] on the producer's channel,
 * suspending while it is full, and answers the outcome as a [SendResult] (kotlin.Unit, or a [FailedResult]).
 */
class SendBlock(private val producer: Any?, private val value: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        try {
            (producer as ProducerCoroutine).channel.send(value)
            SendResult(Unit)
        } catch (e: Throwable) {
            SendResult(FailedResult(e))
        }
}
