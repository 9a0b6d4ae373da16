package app.rows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.mail.MailMessage
import app.mail.MailUi

/**
 * A folder's messages in a lazy list (app.mail.PullToRefreshContent, kind 3): one row per message,
 * its icons from the session's server; a click hands the message to onOpen. While the next page
 * loads (the caller's flag, the state's loadingMore) a spinner row follows them.
 */
class MailListContent(
    private val kind: Int,
    private val rows: List<Any?>,
    private val session: AuthSession,
    private val onOpen: dm.c_2,
    private val loadingMore: Boolean,
) : dm.c_2 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(rows.size) { index ->
            val message = rows[index] as MailMessage
            MailUi.EmailListItem(message, { onOpen.invoke(message) }, serverUrl = session.serverUrl)
        }
        if (loadingMore) {
            scope.item { Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
        }
        return Unit
    }
}
