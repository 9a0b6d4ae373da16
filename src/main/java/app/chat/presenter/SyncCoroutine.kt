/*
 * Suspend helpers run from coroutines: a delayed press emission, switching a room's public link,
 * gated collection of settings snapshots, a mailbox sync, a flag animation and a one-shot press
 * flush. Each works on its arguments or its receiver: the link switch reports through the file's
 * roomState, and the mailbox sync reads and writes the view model's cache and _state in a fixed
 * order.
 */
package app.chat.presenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import accounts.Account
import app.avatar.SpreedUtils
import app.mail.CountSupplier
import app.mail.GatedCollector
import app.mail.MailMessagesPage
import app.mail.MailViewModel
import app.paging.PageHelpers
import app.settings.SettingsStore
import users.ConversationUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * After the delay, the press is emitted and then stored on focus, in F0 when isFocusChecked is
 * true and in B0 otherwise.
 */
suspend fun MutableInteractionSource.scheduleInsert(
    insertCAction: PressInteraction.Press,
    focus: k1.h_2,
    isFocusChecked: Boolean
) {
    delay(k1.z_2.a)
    emit(insertCAction)
    if (isFocusChecked) {
        focus.F0 = insertCAction
    } else {
        focus.B0 = insertCAction
    }
}

/**
 * Picks the API version from candidates 4 and 1, builds the room URL with /public appended, and
 * sets the room public or not. A null baseUrl or any other failure is caught and reported as
 * PublicShareError instead of being thrown.
 */
internal suspend fun shareLink(
    user: ConversationUser,
    folder: String,
    file: ListedFile,
    share: Boolean
) {
    val result = file.roomState
    try {
        val spreed = SpreedUtils.getApiVersion(user, intArrayOf(4, 1))
        val server = user.baseUrl!!
        val templateBaseUrl = "${SpreedUtils.getUrlForRoom(
            spreed,
            server,
            folder
        )}/public"
        file.repository.setRoomPublic(user, templateBaseUrl, share)
        result.k(PublicShareSuccess(share))
    } catch (e: Exception) {
        result.k(PublicShareError(e))
    }
}

internal suspend fun collectSnapshots(
    store: SettingsStore,
    threshold: Long?,
    force: Boolean,
    onTrigger: () -> Unit
) {
    // Suspends while the collection runs, handing force, threshold and onTrigger to
    // GatedCollector.
    sm.m0_2.i(snapshotFlow(CountSupplier(store, 0))).collect(GatedCollector(0, force, threshold, onTrigger))
}

/**
 * Order matters: bootstrap folders are applied before the selected folder is read, and the cache
 * is filled before the staleness check.
 */
internal suspend fun MailViewModel.syncMailbox(
    account: Account,
    force: Boolean
) {
    val cache = this.cache
    val backend = this.remoteSource
    val uiState = this._state

    val bootstrap = backend?.let { backendRef ->
        withContext(Dispatchers.IO) {
            backendRef.fetchBootstrap(account)
        }
    }

    if (bootstrap != null) {
        applyFolders(account, bootstrap)
    }

    val currentFolder = uiState.value.selectedFolder
    if (currentFolder?.role == "outbox") {
        // The outbox is only reloaded on a forced sync or while nothing is shown yet
        if (force || uiState.value.outboxMessages.isEmpty()) {
            loadOutbox(account)
        }
        return
    }
    if (currentFolder != null && currentFolder.role != "outbox") {
        // A cached page wins. The backend is asked only on a miss, and the page is then cached and
        // shown with loading cleared.
        var page: MailMessagesPage? = cache[currentFolder.getCacheKey()]
        if (page == null) {
            page = backend?.fetchMailbox(account, currentFolder)
        }
        if (page != null) {
            cache[currentFolder.getCacheKey()] = page
            uiState.value = uiState.value.copy(
                loading = false,
                messages = page.messages,
                nextCursor = PageHelpers.limitEntries(page).nextCursor
            )
        }
    }
    // Without a forced sync, a folder that needs no sync only reloads its messages
    if (!force && currentFolder != null && !isStale(account, currentFolder)) {
        loadFolderItems(account, currentFolder, uiState.value.messages)
        return
    }
    // Reached on a forced sync, on a stale folder, or when no folder is selected.
    MailViewModel.refreshAccounts(this, account, force)
}

internal suspend fun applyFlag(
    item: Animatable<Float, AnimationVector1D>,
    isChangingFlags: Boolean,
    spec: AnimationSpec<Float>,
    onFinished: () -> Unit
) {
    val activeMenuItem = if (isChangingFlags) 1.0f else 0.0f
    // onFinished runs only after animateTo completes; if the animation is cancelled, animateTo
    // throws and onFinished is skipped.
    item.animateTo(activeMenuItem, spec)
    onFinished()
}

internal suspend fun MutableState<PressInteraction.Press?>.emitEvent(
    isFolderHeader: Boolean,
    lazyListState: MutableInteractionSource?
) {
    val folder = this.value ?: return
    val listEvent = if (isFolderHeader) {
        o1.l(folder)
    } else {
        o1.j_2(folder)
    }
    lazyListState?.emit(listEvent)
    // The stored press is cleared even when lazyListState is null, so it is flushed at most once.
    this.value = null
}
