package app.files

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

/** A file's background job by kind (app.ui7.MultiActionTask kind 5): kind 0 deletes [item] and reloads the listing. */
class FileTask(
    private val kind: Int,
    private val session: AuthSession,
    private val item: FileItem,
    private val viewModel: FilesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> (viewModel as BrowserViewModel).deleteItem(session, item)
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
