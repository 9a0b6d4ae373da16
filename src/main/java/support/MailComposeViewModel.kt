package support

import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** A mail composer: the account it sends from, its state, and sending a message. */
abstract class MailComposeViewModel : ViewModel() {
    abstract val account: AuthSession?
    abstract val uiState: StateFlow<MailComposeState>

    abstract suspend fun send(account: AuthSession, subject: String, body: String, attachments: List<Any?>, accountContext: AuthSession)
}

/** A mail composer's state: the files attached so far. */
class MailComposeState(@JvmField val attachments: List<Any?>)

/** Sends one message through [viewModel] (a launch block). */
class SendMailTask(
    private val viewModel: MailComposeViewModel, private val account: AuthSession, private val subject: String, private val body: String,
    private val attachments: List<Any?>, private val accountContext: AuthSession, completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.send(account, subject, body, attachments, accountContext)
}
