package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import app.mail.MailOutboxMessage
import app.mail.MailUi

/**
 * The outbox's rows in a lazy list (app.mail.PullToRefreshContent, kind 23): each unsent message
 * with its retry and delete actions, which get the message.
 */
class UnsentListContent(
    private val messages: List<Any?>,
    private val onRetry: dm.c_2,
    private val onDelete: dm.c_2,
    private val kind: Int,
) : dm.c_2 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(messages.size) { index ->
            val message = messages[index] as MailOutboxMessage
            MailUi.OutboxItem(message, { onRetry.invoke(message) }, { onDelete.invoke(message) })
        }
        return Unit
    }
}
