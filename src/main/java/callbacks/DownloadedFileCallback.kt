package callbacks

import android.net.Uri
import ru.pelrotra.talk.chat.ChatActivity

/**
 * Runs once a chat file was downloaded into the cache for a share to note to self
 * (app.mail.ChatSendCoroutine): the file at [uri] is uploaded to the conversation [token] with
 * [caption], and that chat is opened.
 */
class DownloadedFileCallback(
    @JvmField val activity: ChatActivity,
    @JvmField val uri: Uri,
    @JvmField val caption: String?,
    @JvmField val token: String,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.uploadFile(
            uri.toString(), false, caption.orEmpty(), token, activity.threadId(),
            activity.currentConversation?.displayName ?: ""
        )
        activity.openConversation(token)
    }
}
