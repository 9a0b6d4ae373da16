package foldersync

import app.auth.AuthSession
import app.mail.MailFolderEntry
import app.mail.MailSearchParams
import app.mail.MailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Syncs one folder for the parallel folder sync (androidx.lifecycle.w0_2 kind 22): its first page goes to the view model's page cache. */
class FolderSyncLambda(
    private val viewModel: MailViewModel,
    private val account: AuthSession,
    private val folder: MailFolderEntry,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (folder.specialRole == "outbox" || !viewModel.isStale(account, folder)) return Unit
        viewModel.cache[folder.getCacheKey()] = viewModel.repository.getMessages(account, folder, "", MailSearchParams(), true)
        return Unit
    }
}
