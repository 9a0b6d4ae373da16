package app.files

import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The files load FilterEditorAction kind 0 launches once it has set [loading] and cleared [error]
 * (kind 1, the only one built): lists the request's folder into [files]. An expired session sets
 * [unauthorized]; any other failure sets [error] and empties the list; [loading] is cleared on
 * every outcome, as in FileLoadAction.loadFolder.
 */
class FilesLoadTask(
    private val repository: FilesRepository,
    private val session: AuthSession,
    private val request: FilesRequest,
    private val files: t2.u0_2<Any?>,
    private val loading: t2.u0_2<Any?>,
    private val unauthorized: t2.u0_2<Any?>,
    private val error: t2.u0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            files.value = withContext(Dispatchers.IO) { repository.listFolder(session, request.path) }
        } catch (e: SessionExpiredException) {
            unauthorized.value = true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message ?: "Не удалось загрузить файлы"
            files.value = emptyList<FileItem>()
        } finally {
            loading.value = false
        }
    }
}
