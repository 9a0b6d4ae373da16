/*
 * Runs one of three suspend loading jobs, picked by the secondary constructor used: support config
 * and tickets, the first open of the mail screen, or a message-flag update followed by a mailbox
 * refresh. The object is itself a suspend function of CoroutineScope, so it can be handed straight
 * to a launcher, and invoke sends control to the job that matches kind. Each job reads and writes
 * the host view model's state, cache and sources directly, so the host must be fully set up before
 * the coroutine runs.
 */
package support

import app.auth.AuthSession
import app.account.SessionExpiredException as UnauthorizedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.mail.MailViewModel
import app.mail.MessageFlagsUpdater as MessageFlagsUpdate

/**
 * The private constructor holds the fields for every job, and each secondary constructor fills
 * only the ones its job reads, leaving the rest null or zero.
 */
class StickerLoadCoroutine private constructor(
    val kind: Int,
    val context: AuthSession,
    val targetId: Int,
    val host: Any,
    val pendingValue: Int?,
    val firstFlag: Boolean?,
    val secondFlag: Boolean?,
    val thirdFlag: Boolean?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets kind 0, so invoke runs loadSupport and ignores targetId and the flags.
     */
    constructor(host: SupportViewModel, context: AuthSession) :
        this(0, context, 0, host, null, null, null, null)

    /**
     * Sets kind 2, so invoke runs loadMailFolder with the three flags passed through unchanged.
     */
    constructor(
        host: MailViewModel,
        context: AuthSession,
        targetId: Int,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?
    ) : this(2, context, targetId, host, null, firstFlag, secondFlag, thirdFlag)

    /**
     * Sets kind 1, so pendingValue becomes the folderId that loadMailBootstrap tries to open.
     */
    constructor(host: MailViewModel, context: AuthSession, pendingValue: Int?, targetId: Int) :
        this(1, context, targetId, host, pendingValue, null, null, null)

    /**
     * The scope argument is not used; the job runs in whatever context the caller launched it in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when(kind){
            1 -> {
                loadMailBootstrap(host as MailViewModel, context, pendingValue, targetId)
            }
            0 -> {
                loadSupport(host as SupportViewModel, context)
            }
            else -> {
                loadMailFolder(host as MailViewModel, context, targetId, firstFlag, secondFlag, thirdFlag)
            }
        }
    }

    /**
     * Load support config and tickets.
     */
    suspend fun loadSupport(host: SupportViewModel, context: AuthSession) {
        val mutableState = host.mutableState

        // Clears any earlier error while loading, but leaves unauthorized as it is until a new
        // failure sets it again.
        mutableState.update { it.copy(loading = true, error = null) }

        val result = runCatching {
            val config = host.api.loadConfig(context)
            // The config is saved on the host before tickets are fetched, so it stays set even if
            // listTickets then fails.
            host.config = config
            val tickets = host.api.listTickets(config)
            Pair(config, tickets)
        }

        result.onSuccess { (config, tickets) ->
            mutableState.update { it.copy(
                loading = false,
                config = config,
                tickets = tickets,
                error = null
            ) }
            host.onTicketsLoaded()
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            mutableState.update { it.copy(
                loading = false,
                error = error.message,
                unauthorized = error is UnauthorizedException
            ) }
        }
    }

    /**
     * Loads the folders once (cache first, then the API), then opens the requested
     * folder (or the selected / first one) and the given message.
     */
    suspend fun loadMailBootstrap(
        host: MailViewModel,
        context: AuthSession,
        folderId: Int?,
        targetId: Int
    ) {
        val state = host.state

        // Folders are fetched only while the list is empty, so later calls skip straight to
        // choosing a folder and message.
        if (state.value.folders.isEmpty()) {
            val cache = host.remoteSource

            // With no remote source, bootstrap is null and the code falls back to the mail API,
            // just as it does when the source returns nothing.
            val bootstrap = if (cache == null) {
                null
            } else {
                withContext(Dispatchers.IO) { cache.fetchBootstrap(context) }
            }

            if (bootstrap != null) {
                host.applyFolders(context, bootstrap)
            } else {
                val result = runCatching { host.mailApi.getFolders(context) }
                result.onSuccess { host.applyFolders(context, it) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    host.setError(error)
                    // Returning here skips folder and message selection, so a failed folder load
                    // leaves the screen showing only the error.
                    return
                }
            }
        }

        // Picks the folder by falling back in order. For example, if folderId is 5 but no folder
        // has mailboxId 5, the selected folder is used, and with no selection the first folder is
        // used. The result is null only when the list is empty.
        val value = folderId?.let { id -> state.value.folders.firstOrNull { it.mailboxId == id } }
            ?: state.value.selectedFolder
            ?: state.value.folders.firstOrNull()

        // Opens the folder only when it differs from the current selection, so the folder already
        // shown is not opened again.
        if (value != null && value != state.value.selectedFolder) {
            host.openFolder(context, value)
        }
        host.selectMessage(context, targetId)
    }

    /**
     * Stores the message flags in the cache, then refreshes the selected folder.
     */
    suspend fun loadMailFolder(
        host: MailViewModel,
        context: AuthSession,
        targetId: Int,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?
    ) {
        val cache = host.remoteSource
        // With no remote source, the flag write is skipped, but the folder refresh below still
        // needs that source and will return early.
        if (cache != null) {
            val update = MessageFlagsUpdate(targetId, firstFlag, secondFlag, thirdFlag)
            withContext(Dispatchers.IO) { cache.updateMessageFlags(context, targetId, update) }
        }

        // Each early return stops quietly: no selected folder, no cached page for it, or no remote
        // source means no refresh.
        val value = host.state.value.selectedFolder ?: return
        val page = host.cache[value.cacheKey] ?: return
        val current = host.remoteSource ?: return

        current.updateMailbox(context, value, page)
    }
}
