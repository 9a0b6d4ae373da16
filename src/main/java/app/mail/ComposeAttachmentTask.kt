package app.mail

import android.content.Context
import android.net.Uri
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.call.SuspendTask
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The compose screen's attachment jobs: kind 5 uploads the picked local files as attachments, kind 6 creates a
 * share link for the cloud file at [path] and inserts it in the editor. [completion] is the launch's, unused here.
 */
class ComposeAttachmentTask private constructor(
    private val kind: Int,
    private val viewModel: ComposeViewModel,
    private val onUnauthorized: () -> Unit,
    private val session: AuthSession,
    private val uris: List<Uri>,
    private val context: Context?,
    private val editor: WebViewLoader?,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ComposeViewModel, onUnauthorized: () -> Unit, uris: List<Uri>, context: Context, session: AuthSession, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, onUnauthorized, session, uris, context, null, "")

    constructor(viewModel: ComposeViewModel, editor: WebViewLoader, onUnauthorized: () -> Unit, session: AuthSession, path: String, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, onUnauthorized, session, emptyList(), null, editor, path)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.update { it.copy(uploadingAttachments = true, error = null) }
        runCatching {
            if (kind == 5) {
                val added = withContext(Dispatchers.IO) { uploadAttachments(uris, context!!, MailViewModel(), session) }
                state.update { it.copy(attachments = it.attachments + added) }
            } else {
                val link = withContext(Dispatchers.IO) { SuspendTask(10, viewModel, session, path).run(null) } as String
                // Encoded as WebViewLoader.loadHtml does; WebViewScript kind 2 inserts it at the cursor.
                val html = URLEncoder.encode("<a href=\"$link\">$link</a>", Charsets.UTF_8.name()).replace("+", "%20").replace("'", "\\'")
                editor!!.whenLoaded { WebViewScript(editor, html, 2).run() }
            }
        }.onFailure { e ->
            state.update { it.copy(error = e.message) }
            if (e is SessionExpiredException) onUnauthorized()
        }
        state.update { it.copy(uploadingAttachments = false) }
    }
}
