package uploads

import android.content.Context
import android.net.Uri
import app.auth.AuthSession
import app.talk.RoomViewModel
import app.talk.upload
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Uploads the picked [uri] to the room [roomToken] with [caption], as the chat's own upload does. [completion] is the launch's, unused here. */
class ChatFileUpload(
    private val viewModel: RoomViewModel,
    private val context: Context,
    private val uri: Uri,
    private val session: AuthSession,
    private val roomToken: String,
    private val caption: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upload(viewModel, session, context, roomToken, uri, caption)
    }
}
