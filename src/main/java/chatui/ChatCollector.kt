package chatui

import kotlinx.coroutines.flow.FlowCollector
import mail.MailObserver

/** Hands each value of a collected flow on; kind 5: an account's mail sync state to its MailObserver. */
class ChatCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as MailObserver).onChanged(value as Boolean)
    }
}
