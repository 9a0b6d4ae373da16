/*
 * Sends the composed mail in one pass: it fetches the editor's HTML, works out the send time,
 * sends the message on the IO dispatcher and writes the outcome back into the view model's state.
 */
package app.background2

import adapter.MailApi
import app.auth.AuthSession
import app.board.ActionRunnable
import app.mail.ComposeViewModel
import app.mail.MailComposeUiState
import app.mail.MailEditor
import app.mail.MailRecipient
import app.mail.ScheduleOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The compose screen's send job (app.ui7.MultiActionTask kind 8): reads the body from [editor], sends [draft] to
 * [to] from the launch's account, then marks the draft finished and calls [onDone]; a failure is the draft's error.
 */
class b3_2(
    private val editor: MailEditor,
    private val draft: MailComposeUiState,
    private val viewModel: ComposeViewModel,
    private val session: AuthSession,
    private val to: List<MailRecipient>,
    private val onDone: dm.a_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the editor's script hands back its innerHTML through cont; that string is
        // the HTML body, its Html.fromHtml text is the plain body, and it is passed once more
        // after that.
        val html = suspendCancellableCoroutine<String> { cont ->
            ActionRunnable(editor, "document.getElementById('editor').innerHTML", cont, 2).a()
        }
        val sendAt = ScheduleOptions.sendAtSeconds(draft.selectedSendPreset, draft.customSendAt, viewModel.presets)
        withContext(Dispatchers.IO) {
            // runCatching inside withContext turns a failed send into a Result, so the handlers
            // below run after leaving the IO dispatcher.
            runCatching {
                MailApi.sendMessage(
                    session, viewModel.args.accountId, to, MailApi.parseRecipients(draft.cc), MailApi.parseRecipients(draft.bcc),
                    draft.subject, html, android.text.Html.fromHtml(html, 0).toString(), html, draft.requestMdn, sendAt,
                    draft.attachments
                )
            }
        }.onSuccess {
            // Both outcomes clear sending; only success sets finished and then calls onDone.
            viewModel.state.update { it.copy(sending = false, finished = true) }
            onDone.a()
        }.onFailure { e ->
            viewModel.state.update { it.copy(sending = false, error = e.message) }
        }
    }
}
