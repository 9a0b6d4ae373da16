package app.rows

import androidx.compose.foundation.lazy.LazyListScope
import app.auth.AuthSession
import app.mail.MailMessage
import app.mail.MailUi

/**
 * A folder's messages in a lazy list (app.mail.PullToRefreshContent, kind 3): one row per message,
 * its icons from the session's server; a click hands the message to onOpen. The rows come already
 * filtered; unreadOnly only keys the content, as the caller's effect does.
 */
class MailListContent(
    private val kind: Int,
    private val rows: List<Any?>,
    private val session: AuthSession,
    private val onOpen: dm.c_2,
    private val unreadOnly: Boolean,
) : dm.c_2 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(rows.size) { index ->
            val message = rows[index] as MailMessage
            MailUi.EmailListItem(message, { onOpen.invoke(message) }, serverUrl = session.serverUrl)
        }
        return Unit
    }
}
